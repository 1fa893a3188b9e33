/*
 * Draws the magical assembler tile in three layers. The base comes first, then a liquid column
 * scaled to the tile's mana fill, then the glass walls, with alpha blending on for the liquid and
 * the glass.
 */
package by.lanvinex.mwicontent.ae2.render;

import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssembler;

import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

public class RenderBlockMagicalAssembler extends RenderBlockContainerAssembler {

    public RenderBlockMagicalAssembler(final String textureName) {
        super(textureName);
    }

    @Override
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTick) {
        final TileMagicalAssembler tile = (TileMagicalAssembler) tileEntity;

        GL11.glPushMatrix();
        // This centres the model on the block and lifts it 1.5 blocks, then flips it 180 degrees
        // about X before the parts are drawn.
        GL11.glTranslatef((float) x + 0.5F, (float) y + 1.5F, (float) z + 0.5F);
        GL11.glRotatef(180F, 1.0F, 0.0F, 0.0F);
        this.func_147499_a(texture);

        modelAssembler.renderBase();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        // With zero mana the liquid is skipped entirely and only the base and glass show.
        if (tile.getCurrentMana() > 0) {
            GL11.glPushMatrix();
            GL11.glTranslatef(0.0F, 1.375F, 0.0F);
            // The height follows current over max mana, capped at 1. For example, 250 of 1000 mana
            // gives a column a quarter of full height. The translates on either side fix the level
            // the column shrinks toward.
            GL11.glScalef(1.0F, Math.min(1.0F, (float) tile.getCurrentMana() / tile.getMaxMana()), 1.0F);
            GL11.glTranslatef(0.0F, 0.125F, 0.0F);
            modelAssembler.renderLiquid();
            GL11.glPopMatrix();
        }
        modelAssembler.renderGlass();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

}
