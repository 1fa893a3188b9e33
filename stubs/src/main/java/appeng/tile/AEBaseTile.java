// Stand-in for Applied Energistics 2's AEBaseTile: @TileEvent handlers found by reflection and called on NBT/stream read and write and on tick; the stream travels in the description packet.
package appeng.tile;

import appeng.tile.events.TileEventType;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class AEBaseTile extends TileEntity {
	private static final Map<Class<?>, Map<TileEventType, List<Method>>> HANDLERS = new HashMap<>();
	private boolean ready;

	private boolean fire(TileEventType type, Object... args) {
		Map<TileEventType, List<Method>> all = HANDLERS.computeIfAbsent(getClass(), c -> {
			Map<TileEventType, List<Method>> m = new EnumMap<>(TileEventType.class);
			for (Method x : c.getMethods()) if (x.isAnnotationPresent(TileEvent.class)) m.computeIfAbsent(x.getAnnotation(TileEvent.class).value(), k -> new ArrayList<>()).add(x);
			return m;
		});
		boolean result = false;
		for (Method m : all.getOrDefault(type, Collections.emptyList())) {
			try {
				result |= Boolean.TRUE.equals(m.invoke(this, args));
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return result;
	}

	@Override
	public void func_145845_h() {
		if (!ready) {
			ready = true;
			onReady();
		}
		fire(TileEventType.TICK);
	}

	public void onReady() {
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		fire(TileEventType.WORLD_NBT_READ, data);
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		fire(TileEventType.WORLD_NBT_WRITE, data);
	}

	public void writeToStream(ByteBuf data) {
		// Only the NETWORK_WRITE handlers write to the stream here; AE2 first writes an
		// orientation byte for rotatable tiles and reads it back in readFromStream.
		fire(TileEventType.NETWORK_WRITE, data);
	}

	public boolean readFromStream(ByteBuf data) {
		return fire(TileEventType.NETWORK_READ, data);
	}

	@Override
	public Packet func_145844_m() {
		ByteBuf stream = Unpooled.buffer();
		writeToStream(stream);
		if (stream.readableBytes() == 0) return null;
		NBTTagCompound data = new NBTTagCompound();
		byte[] bytes = new byte[stream.readableBytes()];
		stream.readBytes(bytes);
		data.func_74773_a("X", bytes);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 64, data);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		if (readFromStream(Unpooled.wrappedBuffer(pkt.func_148857_g().func_74770_j("X")))) markForUpdate();
	}

	public void markForUpdate() {
		if (field_145850_b != null) field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}

	public boolean notLoaded() {
		return field_145850_b == null || field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) != this;
	}

	protected ItemStack getItemFromTile(Object obj) {
		return notLoaded() ? null : new ItemStack(func_145838_q(), 1, func_145832_p());
	}

	public void saveChanges() {
		func_70296_d();
	}
}
