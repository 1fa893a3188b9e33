package by.lanvinex.mwicontent.ae2.render;

import by.lanvinex.mwicontent.ae2.render.models.ModelContainerAssembler;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Base renderer for the container-shaped assemblers: the texture is
 * mwi:textures/models/ae2/&lt;textureName&gt;.png and the item form is the empty container.
 */
public abstract class RenderBlockContainerAssembler extends TileEntitySpecialRenderer implements IItemRenderer {

    protected final ResourceLocation texture;
    protected final ModelContainerAssembler modelAssembler = new ModelContainerAssembler();

    public RenderBlockContainerAssembler(final String textureName) {
        // One renderer instance per texture; the name must match a file under textures/models/ae2.
        this.texture = new ResourceLocation("mwi", "textures/models/ae2/" + textureName + ".png");
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        GL11.glPushMatrix();
        // Same placement as the tile: lifted by 1.5 and flipped about X, the model's Y being down.
        GL11.glTranslatef(0.5F, 1.5F, 0.5F);
        GL11.glRotatef(180F, 1.0F, 0.0F, 0.0F);
        this.func_147499_a(texture);
        // Blending is switched on only for the empty model and off again afterwards, so later
        // draws are unaffected.
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        modelAssembler.renderEmpty();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }
}
