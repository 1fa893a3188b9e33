// Stand-in for Minecraft 1.7.10's RenderBlocks: drawing is a no-op here.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;

public class RenderBlocks {
	public int field_147875_q;
	public int field_147873_r;
	public int field_147871_s;
	public int field_147869_t;
	public int field_147867_u;
	public int field_147865_v;

	public boolean func_147784_q(Block block, int x, int y, int z) {
		return true;
	}
}
