// Stand-in for Applied Energistics 2's AppEngPacket: only what this mod uses.
package appeng.core.sync;

import appeng.core.sync.network.INetworkInfo;
import io.netty.buffer.ByteBuf;
import net.minecraft.entity.player.EntityPlayer;

public abstract class AppEngPacket {
	private ByteBuf p;

	public void serverPacketData(INetworkInfo manager, AppEngPacket packet, EntityPlayer player) {
		throw new UnsupportedOperationException("This packet ( " + getPacketID() + " does not implement a server side handler.");
	}

	public final int getPacketID() {
		return AppEngPacketHandlerBase.PacketTypes.getID(getClass()).ordinal();
	}

	/**
	 * Only stores the buffer; AE2 also trims its capacity and refuses oversized payloads.
	 */
	protected void configureWrite(ByteBuf data) {
		p = data;
	}

	public ByteBuf getPayload() {
		return p;
	}
}
