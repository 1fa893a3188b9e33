// Stand-in for Applied Energistics 2's AppEngPacketHandlerBase: only what this mod uses.
package appeng.core.sync;

import appeng.apiext.IRebuildableCache;
import appeng.core.sync.packets.PacketClick;
import appeng.core.sync.packets.PacketSwitchGuis;
import io.netty.buffer.ByteBuf;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class AppEngPacketHandlerBase {
	public enum PacketTypes implements IRebuildableCache {
		/**
		 * Only two types here, so ids from getPacket and getPacketID do not match AE2's numbering.
		 */
		PACKET_CLICK(PacketClick.class), PACKET_SWITCH_GUIS(PacketSwitchGuis.class);

		private static final Map<Class<?>, PacketTypes> REVERSE_LOOKUP = new HashMap<>();

		static {
			PACKET_CLICK.rebuildCache();
		}

		private final Class<?> packetClass;
		private final Constructor<?> packetConstructor;

		PacketTypes(Class c) {
			packetClass = c;
			try {
				packetConstructor = c.getConstructor(ByteBuf.class);
			} catch (NoSuchMethodException e) {
				throw new IllegalStateException("Invalid Packet Class " + c + ", must be constructible on DataInputStream", e);
			}
		}

		public static PacketTypes getPacket(int id) {
			return values()[id];
		}

		static PacketTypes getID(Class<?> c) {
			return REVERSE_LOOKUP.get(c);
		}

		public AppEngPacket parsePacket(ByteBuf in) throws ReflectiveOperationException {
			return (AppEngPacket) packetConstructor.newInstance(in);
		}

		@Override
		public void rebuildCache() {
			REVERSE_LOOKUP.clear();
			for (PacketTypes t : values()) REVERSE_LOOKUP.put(t.packetClass, t);
		}
	}
}
