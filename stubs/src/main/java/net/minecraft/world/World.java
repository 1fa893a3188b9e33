// Stand-in for Minecraft 1.7.10's World: blocks, metadata and tiles kept by position, loaded entities, a tick that runs the tiles.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;

public class World implements IBlockAccess {
	public final boolean field_72995_K;
	public Random field_73012_v = new Random();
	public List<Entity> field_72996_f = new ArrayList<>();
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final Map<List<Integer>, Integer> metadata = new HashMap<>();
	private final Map<List<Integer>, TileEntity> tiles = new HashMap<>();
	private long totalWorldTime;

	public World(boolean isRemote) {
		field_72995_K = isRemote;
	}

	public Block func_147439_a(int x, int y, int z) {
		return blocks.getOrDefault(List.of(x, y, z), Blocks.field_150350_a);
	}

	public int func_72805_g(int x, int y, int z) {
		return metadata.getOrDefault(List.of(x, y, z), 0);
	}

	public TileEntity func_147438_o(int x, int y, int z) {
		return tiles.get(List.of(x, y, z));
	}

	public void func_147455_a(int x, int y, int z, TileEntity tile) {
		if (tile == null || tile.func_145837_r()) return;
		if (func_147438_o(x, y, z) != tile) func_147475_p(x, y, z);
		tile.func_145834_a(this);
		tile.field_145851_c = x;
		tile.field_145848_d = y;
		tile.field_145849_e = z;
		tiles.put(List.of(x, y, z), tile);
	}

	public void func_147475_p(int x, int y, int z) {
		TileEntity tile = tiles.remove(List.of(x, y, z));
		if (tile != null) tile.func_145843_s();
	}

	/**
	 * Always returns true and ignores flags, unlike Minecraft, which returns false outside the
	 * world's height and uses flags to notify neighbours and clients.
	 */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
		List<Integer> pos = List.of(x, y, z);
		Block old = func_147439_a(x, y, z);
		int oldMeta = func_72805_g(x, y, z);
		if (old != block) {
			if (!field_72995_K) old.func_149749_a(this, x, y, z, old, oldMeta);
			func_147475_p(x, y, z);
		}
		if (block == Blocks.field_150350_a) {
			blocks.remove(pos);
			metadata.remove(pos);
		} else {
			blocks.put(pos, block);
			metadata.put(pos, meta);
		}
		if (block.hasTileEntity(meta) && func_147438_o(x, y, z) == null) func_147455_a(x, y, z, block.createTileEntity(this, meta));
		return true;
	}

	public boolean func_147449_b(int x, int y, int z, Block block) {
		return func_147465_d(x, y, z, block, 0, 3);
	}

	public boolean func_147468_f(int x, int y, int z) {
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
		List<Integer> pos = List.of(x, y, z);
		if (!blocks.containsKey(pos)) return false;
		metadata.put(pos, meta);
		return true;
	}

	/**
	 * Empty here; Minecraft resends this block to clients.
	 */
	public void func_147471_g(int x, int y, int z) {
	}

	public void func_147476_b(int x, int y, int z, TileEntity tile) {
	}

	public boolean func_72838_d(Entity entity) {
		entity.func_70029_a(this);
		return field_72996_f.add(entity);
	}

	public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
	}

	public long func_82737_E() {
		return totalWorldTime;
	}

	/**
	 * Entities in the loaded list are never ticked here, unlike Minecraft; only tile entities run.
	 */
	public void func_72835_b() {
		totalWorldTime++;
		for (TileEntity tile : new ArrayList<>(tiles.values())) {
			if (!tile.func_145837_r() && tile.canUpdate()) tile.func_145845_h();
		}
	}
}
