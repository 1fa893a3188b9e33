// Stand-in for Applied Energistics 2's NetworkHandler: delivers packets in-process, through their bytes, to the server side.
package appeng.core.sync.network;

import appeng.core.sync.AppEngPacket;
import appeng.core.sync.AppEngPacketHandlerBase;
import io.netty.buffer.ByteBuf;
import net.minecraft.client.Minecraft;

public class NetworkHandler {
	public static final NetworkHandler instance = new NetworkHandler();

	public void sendToServer(AppEngPacket message) {
		ByteBuf buf = message.getPayload().copy();
		try {
			AppEngPacket pk = AppEngPacketHandlerBase.PacketTypes.getPacket(buf.readInt()).parsePacket(buf);
			// Passes a null network info and the client player, where AE2 gives the real
			// connection and sender.
			pk.serverPacketData(null, pk, Minecraft.func_71410_x().field_71439_g);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
