// Stand-in for Applied Energistics 2's BaseBlockRender: only what this mod uses.
package appeng.client.render;

import appeng.block.AEBaseBlock;
import appeng.tile.AEBaseTile;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

public class BaseBlockRender<B extends AEBaseBlock, T extends AEBaseTile> {
	public boolean renderInWorld(B block, IBlockAccess world, int x, int y, int z, RenderBlocks renderer) {
		preRenderInWorld(block, world, x, y, z, renderer);
		boolean o = renderer.func_147784_q(block, x, y, z);
		postRenderInWorld(renderer);
		return o;
	}

	public void preRenderInWorld(B block, IBlockAccess world, int x, int y, int z, RenderBlocks renderer) {
	}

	public void postRenderInWorld(RenderBlocks renderer) {
	}
}
