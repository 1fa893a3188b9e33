// Stand-in for Minecraft 1.7.10's Chunk: a 16x16 column view onto a World's blocks.
package net.minecraft.world.chunk;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class Chunk {
	public final World field_76637_e;
	public final int field_76635_g;
	public final int field_76647_h;

	public Chunk(World world, int chunkX, int chunkZ) {
		field_76637_e = world;
		field_76635_g = chunkX;
		field_76647_h = chunkZ;
	}

	public Block func_150810_a(int x, int y, int z) {
		return field_76637_e.func_147439_a(field_76635_g * 16 + x, y, field_76647_h * 16 + z);
	}

	public int func_76628_c(int x, int y, int z) {
		return field_76637_e.func_72805_g(field_76635_g * 16 + x, y, field_76647_h * 16 + z);
	}
}
