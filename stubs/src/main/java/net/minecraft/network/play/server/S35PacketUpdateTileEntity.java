// Stand-in for Minecraft 1.7.10's S35PacketUpdateTileEntity: only what this mod uses.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity extends Packet {
	private final NBTTagCompound field_148858_e;

	/**
	 * Position and action are ignored here; Minecraft keeps them in the packet.
	 */
	public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound nbt) {
		field_148858_e = nbt;
	}

	public NBTTagCompound func_148857_g() {
		return field_148858_e;
	}
}
