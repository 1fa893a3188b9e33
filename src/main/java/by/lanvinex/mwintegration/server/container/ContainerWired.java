/*
 * Same wiring as the tile-bound container, but built on ContainerIO with no tile entity. It stores
 * the viewing player and returns the mod's static channel and a new PacketWiredGuiContainer per
 * call.
 */
package by.lanvinex.mwintegration.server.container;

import by.lanvinex.basicfml.gui.INetworkWiredContainer;
import by.lanvinex.basicfml.inventory.ContainerIO;
import by.lanvinex.basicfml.network.NetworkWiredScreenMessage;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.network.PacketWiredGuiContainer;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import net.minecraft.entity.player.EntityPlayerMP;

public class ContainerWired
extends ContainerIO
implements INetworkWiredContainer
{
	protected EntityPlayerMP containerViewer;

	public ContainerWired(EntityPlayerMP containerViewer) {
		// Only the viewer is stored; the no-argument ContainerIO constructor runs implicitly
		// first.
		this.containerViewer = containerViewer;
	}

	@Override
	public EntityPlayerMP getContainerViewer() {
		return this.containerViewer;
	}

	@Override
	public SimpleNetworkWrapper getWiredNetworkWrapper() {
		return MWIntegration.NETWORK;
	}

	@Override
	public NetworkWiredScreenMessage createNetworkWiredGuiContainerMessage() {
		// Returns a new instance on every call.
		return new PacketWiredGuiContainer();
	}

}
