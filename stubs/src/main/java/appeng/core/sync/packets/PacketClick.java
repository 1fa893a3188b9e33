// Stand-in for Applied Energistics 2's PacketClick: only what this mod uses.
package appeng.core.sync.packets;

import appeng.core.sync.AppEngPacket;
import io.netty.buffer.ByteBuf;

public class PacketClick extends AppEngPacket {
	/**
	 * Ignores the stream, unlike AE2, which reads the click position from it.
	 */
	public PacketClick(ByteBuf stream) {
	}
}
