/*
 * Tile and item rendering both go through renderModel, which moves to the block centre, applies
 * the lift and flip, binds the texture, draws the frame and adds the matrix cube when enabled. The
 * one-argument constructor gives a frame-only renderer, while subclasses use the protected
 * constructor to turn on the matrix.
 */
package by.lanvinex.mwicontent.ae2.render;

import by.lanvinex.mwicontent.ae2.render.models.ModelMolecularAssembler;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Renders an assembler frame from ModelMolecularAssembler with the texture
 * mwi:textures/models/ae2/&lt;name&gt;.png, both as tile and as item.
 */
public class RenderBlockMolecularAssembler extends TileEntitySpecialRenderer implements IItemRenderer {

    protected final ResourceLocation texture;
    protected final ModelMolecularAssembler model;
    /**
     * The same flag builds the model and decides on each draw whether the matrix cube is rendered.
     */
    private final boolean withMatrix;

    public RenderBlockMolecularAssembler(final String name) {
        this(name, false);
    }

    protected RenderBlockMolecularAssembler(final String name, final boolean withMatrix) {
        this.texture = new ResourceLocation("mwi", "textures/models/ae2/" + name + ".png");
        this.model = new ModelMolecularAssembler(withMatrix);
        this.withMatrix = withMatrix;
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        // True for every render type, so this renderer handles all item views.
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        // The item is centred at (0.5, 0, 0.5) in the render helper's space.
        renderModel(0.5D, 0.0D, 0.5D);
    }

    @Override
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTick) {
        // x, y, z give the block's corner relative to the camera; adding 0.5 on X and Z centres
        // the model on the block.
        renderModel(x + 0.5D, y, z + 0.5D);
    }

    /**
     * The model is built upside down around Y 24, so it is lifted by 1.5 and flipped about X.
     */
    protected void renderModel(double x, double y, double z) {
        GL11.glPushMatrix();
        GL11.glTranslated(x, y + 1.5D, z);
        GL11.glRotatef(180F, 1.0F, 0.0F, 0.0F);
        // The texture is bound through the tile renderer dispatcher before the model draws.
        this.func_147499_a(texture);
        model.render();
        if (withMatrix) model.renderMatrix();
        // Pushing and popping the matrix keeps this translation and rotation from leaking into
        // later draws.
        GL11.glPopMatrix();
    }
}
