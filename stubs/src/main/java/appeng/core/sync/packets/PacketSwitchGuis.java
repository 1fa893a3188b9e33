// Stand-in for Applied Energistics 2's PacketSwitchGuis: only what this mod uses.
package appeng.core.sync.packets;

import appeng.container.AEBaseContainer;
import appeng.core.sync.AppEngPacket;
import appeng.core.sync.GuiBridge;
import appeng.core.sync.network.INetworkInfo;
import appeng.parts.reporting.AbstractPartDisplay;
import appeng.util.Platform;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class PacketSwitchGuis extends AppEngPacket {
	private final GuiBridge newGui;

	public PacketSwitchGuis(ByteBuf stream) {
		newGui = GuiBridge.values()[stream.readInt()];
	}

	public PacketSwitchGuis(GuiBridge newGui) {
		this.newGui = newGui;
		ByteBuf data = Unpooled.buffer();
		data.writeInt(getPacketID());
		data.writeInt(newGui.ordinal());
		configureWrite(data);
	}

	@Override
	public void serverPacketData(INetworkInfo manager, AppEngPacket packet, EntityPlayer player) {
		Object t = player.field_71070_bA instanceof AEBaseContainer ? ((AEBaseContainer) player.field_71070_bA).getTarget() : null;
		if (t instanceof TileEntity) Platform.openGUI(player, (TileEntity) t, ForgeDirection.UNKNOWN, newGui);
		else if (t instanceof AbstractPartDisplay) Platform.openGUI(player, ((AbstractPartDisplay) t).getTile(), ((AbstractPartDisplay) t).getSide(), newGui);
	}
}
