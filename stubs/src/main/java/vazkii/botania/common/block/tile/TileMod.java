// Stand-in for Botania's TileMod: a tile that saves and syncs what writeCustomNBT writes.
package vazkii.botania.common.block.tile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileMod extends TileEntity {
	public void func_145841_b(NBTTagCompound cmp) {
		super.func_145841_b(cmp);
		writeCustomNBT(cmp);
	}

	public void func_145839_a(NBTTagCompound cmp) {
		super.func_145839_a(cmp);
		readCustomNBT(cmp);
	}

	public void writeCustomNBT(NBTTagCompound cmp) {
	}

	public void readCustomNBT(NBTTagCompound cmp) {
	}

	public Packet func_145844_m() {
		NBTTagCompound cmp = new NBTTagCompound();
		writeCustomNBT(cmp);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, -999, cmp);
	}

	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
		readCustomNBT(packet.func_148857_g());
	}
}
