/*
 * Base container screen that connects the BasicFML wired-GUI contract to this mod. It supplies the
 * mod's shared network channel and a PacketWiredGuiContainer as the message type.
 */
package by.lanvinex.mwintegration.client.gui;

import by.lanvinex.basicfml.gui.INetworkWiredGui;
import by.lanvinex.basicfml.network.NetworkWiredScreenMessage;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.network.PacketWiredGuiContainer;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

public abstract class GuiContainerWired extends GuiContainer implements INetworkWiredGui {

	public GuiContainerWired(Container container) {
		super(container);
	}

	@Override
	public SimpleNetworkWrapper getWiredNetworkWrapper() {
		return MWIntegration.NETWORK;
	}

	@Override
	public NetworkWiredScreenMessage createNetworkWiredGuiContainerMessage() {
		// A new instance is returned on each call, so callers can fill it without sharing state.
		return new PacketWiredGuiContainer();
	}

}
