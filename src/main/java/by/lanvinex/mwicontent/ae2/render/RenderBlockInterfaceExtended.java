/*
 * Draws the extended interface block in the world as a standard cube. When its tile has a facing,
 * the block's own icons are swapped in. The icons are set on the shared BlockRenderInfo before
 * drawing and cleared afterwards, so they last for this one draw only.
 */
package by.lanvinex.mwicontent.ae2.render;

import appeng.block.misc.BlockInterface;
import appeng.client.render.BlockRenderInfo;
import appeng.client.render.blocks.RenderBlockInterface;
import appeng.tile.misc.TileInterface;

import by.lanvinex.mwicontent.ae2.blocks.BlockInterfaceExtended;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;

public final class RenderBlockInterfaceExtended extends RenderBlockInterface {

    @Override
    public boolean renderInWorld(final BlockInterface block, final IBlockAccess world, final int x, final int y, final int z, final RenderBlocks renderer) {
        final BlockInterfaceExtended extendedBlock = (BlockInterfaceExtended) block;
        final TileInterface tileInterface = (TileInterface) block.getTileEntity(world, x, y, z);
        final BlockRenderInfo info = block.getRendererInstance();

        // With no tile, or an UNKNOWN facing, the cube is drawn with whatever icons info already
        // supplies.
        if (tileInterface != null && tileInterface.getForward() != ForgeDirection.UNKNOWN) {
            final IIcon side = extendedBlock.getIcon(2);

            // Icons 1 and 0 fill the first two slots, and icon 2 is reused for the remaining four
            // sides.
            info.setTemporaryRenderIcons(extendedBlock.getIcon(1), extendedBlock.getIcon(0), side, side, side, side);
        }

        this.preRenderInWorld(block, world, x, y, z, renderer);
        final boolean renderResult = renderer.func_147784_q(block, x, y, z);
        this.postRenderInWorld(renderer);

        // The reset runs even when no icons were set, so a later block drawn through this info
        // never inherits these.
        info.setTemporaryRenderIcon(null);
        return renderResult;
    }

}
