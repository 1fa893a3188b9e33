/*
 * Wraps BasicRenderModel's drawing in the spreader's rotation, pivoting on the block centre.
 */
package by.lanvinex.mwicontent.botania.render;

import by.lanvinex.mwintegration.client.render.BasicRenderModel;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import static org.lwjgl.opengl.GL11.*;

import vazkii.botania.common.block.tile.mana.TileSpreader;

/**
 * Spreader model, turned in the world by the spreader's aim (rotationX about Y, rotationY about X).
 */
@SideOnly(Side.CLIENT)
public class RenderBlockManaSpreader extends BasicRenderModel
{
	public RenderBlockManaSpreader(String branch, String name) {
		super(branch, name);
	}

	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
	{
		TileSpreader spreader = (TileSpreader) tileEntity;
		glPushMatrix();
		// The origin moves to the block centre so both rotations turn the model in place and not
		// around a corner.
		glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
		glRotatef(spreader.rotationX, 0F, 1F, 0F);
		glRotatef(spreader.rotationY, 1F, 0F, 0F);
		// The -0.5 offsets undo the centre shift inside the rotated frame, so the base renderer
		// draws at the block corner but turned; the pop keeps the rotation out of later draws.
		super.func_147500_a(tileEntity, -0.5D, -0.5D, -0.5D, partialTicks);
		glPopMatrix();
	}
}
