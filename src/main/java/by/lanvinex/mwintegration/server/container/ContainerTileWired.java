/*
 * Container tied to one tile entity and one server-side viewing player, implementing
 * INetworkWiredContainer. It returns that player, the mod's shared static network channel and a
 * new PacketWiredGuiContainer per call.
 */
package by.lanvinex.mwintegration.server.container;

import by.lanvinex.basicfml.gui.INetworkWiredContainer;
import by.lanvinex.basicfml.inventory.ContainerTileEntity;
import by.lanvinex.basicfml.network.NetworkWiredScreenMessage;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.network.PacketWiredGuiContainer;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;

public class ContainerTileWired<T extends TileEntity>
extends ContainerTileEntity<T>
implements INetworkWiredContainer
{
	/**
	 * Player whose screen this container serves; set in the constructor and not reassigned by this
	 * class.
	 */
	protected EntityPlayerMP containerViewer;

	public ContainerTileWired(EntityPlayerMP containerViewer, T tileEntity) {
		super(tileEntity);
		this.containerViewer = containerViewer;
	}

	@Override
	public EntityPlayerMP getContainerViewer() {
		return this.containerViewer;
	}

	@Override
	public SimpleNetworkWrapper getWiredNetworkWrapper() {
		// Every instance returns the same static channel, so all these containers send over one
		// wrapper.
		return MWIntegration.NETWORK;
	}

	@Override
	public NetworkWiredScreenMessage createNetworkWiredGuiContainerMessage() {
		// A fresh message object is built on each call rather than reused.
		return new PacketWiredGuiContainer();
	}

}
