/*
 * Carries one flag, whether shift was held, for a slot action in a crafting terminal. The boolean
 * constructor builds the outgoing buffer as packet ID then flag. The ByteBuf constructor reads the
 * flag back on the receiving side. serverPacketData then passes the packet to the object in the
 * sender's field_71070_bA, but only when that object implements ISlotCraftingTerminalAction.
 */
package by.lanvinex.mwicontent.ae2.network;

import appeng.core.sync.AppEngPacket;
import appeng.core.sync.network.INetworkInfo;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class PacketSlotCraftingTerminal extends AppEngPacket {

    public final boolean shift;

    /**
     * Reads only the flag, so the stream must already be past the packet ID that the other
     * constructor writes first.
     */
    public PacketSlotCraftingTerminal(ByteBuf stream) throws IOException {
        shift = stream.readBoolean();
    }

    public PacketSlotCraftingTerminal(boolean shiftHeld) throws IOException {
        shift = shiftHeld;
        ByteBuf data = Unpooled.buffer();
        data.writeInt(this.getPacketID());
        data.writeBoolean(shiftHeld);
        // The buffer layout of an int ID and then a boolean must match what the ByteBuf
        // constructor reads.
        this.configureWrite(data);
    }

    /**
     * React to the packet.
     *
     * @param manager network information.
     * @param packet packet to use.
     * @param player player who sent the packet.
     */
    @Override
    public void serverPacketData(INetworkInfo manager, AppEngPacket packet, EntityPlayer player) {
        EntityPlayerMP sender = (EntityPlayerMP) player;
        // Any other kind of object there means the packet is dropped without effect.
        if (sender.field_71070_bA instanceof ISlotCraftingTerminalAction)
        {
            ISlotCraftingTerminalAction terminalAction = (ISlotCraftingTerminalAction) sender.field_71070_bA;
            terminalAction.onSlotCraftingTerminalAction(this);
        }
    }

    public interface ISlotCraftingTerminalAction {
        default void onSlotCraftingTerminalAction(PacketSlotCraftingTerminal packet) {
        }
    }

}
