// Stand-in for FML's SimpleNetworkWrapper: delivers messages in-process, through their bytes, to the handler of the other side.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public class SimpleNetworkWrapper {
	public final String channel;
	private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<>(Side.class);

	public SimpleNetworkWrapper(String channel) {
		this.channel = channel;
	}

	/**
	 * The discriminator is ignored, and handlers are keyed by message class, whereas FML tags each
	 * packet with it.
	 */
	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
		try {
			handlers.computeIfAbsent(side, s -> new HashMap<>()).put(type, (IMessageHandler<IMessage, IMessage>) handler.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void sendToServer(IMessage message) {
		deliver(message, Side.SERVER, Minecraft.func_71410_x().field_71439_g);
	}

	public void sendTo(IMessage message, EntityPlayerMP player) {
		deliver(message, Side.CLIENT, player);
	}

	/**
	 * The handler runs at once on the caller's thread, where FML would send a packet over the
	 * connection.
	 */
	private void deliver(IMessage message, Side side, EntityPlayerMP player) {
		IMessageHandler<IMessage, IMessage> handler = handlers.getOrDefault(side, Map.of()).get(message.getClass());
		if (handler == null) throw new IllegalArgumentException("No " + side + " handler for " + message.getClass() + " on " + channel);
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		IMessage received;
		try {
			received = message.getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		received.fromBytes(buf);
		IMessage reply = handler.onMessage(received, new MessageContext(side, player));
		if (reply != null) deliver(reply, side == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
	}
}
