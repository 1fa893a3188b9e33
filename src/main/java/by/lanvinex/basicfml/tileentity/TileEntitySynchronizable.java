package by.lanvinex.basicfml.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * A tile whose saved data is also sent to the clients, through the description packet, whenever
 * markToSync() is called.
 */
public class TileEntitySynchronizable extends TileEntity {

    /**
     * Call after any change clients must see; without it they keep the last data sent.
     */
    public void markToSync() {
        field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
    }

    /**
     * Sends the full save data, so every field written on save reaches the clients as well.
     */
    @Override
    public Packet func_145844_m() {
        NBTTagCompound nbt = new NBTTagCompound();
        func_145841_b(nbt);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 0, nbt);
    }

    /**
     * Applies the packet through the normal load path, so a client copy is read exactly as a save
     * is.
     */
    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }
}
