/*
 * Renders the thaumic assembler both as a tile entity and as an item, from one OBJ model and one
 * texture. For the tile, the constructor compiles the model's Base and Infuser parts once into GL
 * display lists, and each frame replays them. The Infuser spins about the vertical axis by
 * ClientProxy.rotationCycle360 plus the partial tick. Item rendering draws the whole model
 * directly, at a scale chosen by render type.
 */
package by.lanvinex.mwicontent.ae2.render;

import by.lanvinex.mwintegration.client.ClientProxy;

import gnu.trove.map.hash.THashMap;

import java.util.Map;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class RenderBlockThaumicAssembler extends TileEntitySpecialRenderer implements IItemRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("mwi","textures/models/ae2/blockThaumicAssembler.png");
    private static final ResourceLocation MODEL_LOCATION = new ResourceLocation("mwi","models/ae2/blockThaumicAssembler.obj");

    /**
     * Maps a part name to its compiled display list ID, with "all" as the key for the whole model.
     */
    private final Map<String, Integer> glLists = new THashMap<>();
    /**
     * Field initializers run before the constructor body, so the model is loaded before the
     * createList calls use it.
     */
    private final IModelCustom model = AdvancedModelLoader.loadModel(MODEL_LOCATION);

    /**
     * Compiling display lists here needs a current GL context when the renderer is built.
     */
    public RenderBlockThaumicAssembler() {
        this.createList("Infuser");
        this.createList("Base");
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        // Accepts every item render type, so renderItem handles them all.
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(final ItemRenderType type, final ItemStack item, final Object... data) {
        GL11.glPushMatrix();
        GL11.glTranslated(0.5, 0.0, 0.5);
        // Dropped entities are drawn at 0.3375 scale and every other render type at 0.25.
        if (type == ItemRenderType.ENTITY)
            GL11.glScalef(0.3375f, 0.3375f, 0.3375f);
        else
            GL11.glScalef(0.25f, 0.25f, 0.25f);

        this.func_147499_a(TEXTURE);
        model.renderAll();
        GL11.glPopMatrix();
    }

    @Override
    public void func_147500_a(final TileEntity tileEntity, final double x, final double y, final double z, final float partialTick) {
        GL11.glPushMatrix();
        GL11.glTranslated(x + 0.5, y, z + 0.5);

        this.func_147499_a(TEXTURE);
        GL11.glScalef(0.1811111f, 0.1811111f, 0.1811111f);

        // Base is drawn before the rotation is applied, so only the Infuser turns.
        this.renderPart("Base");
        // Adding partialTick to the cycle value moves the angle between ticks rather than only
        // once per tick.
        GL11.glRotated(ClientProxy.rotationCycle360 + partialTick, 0.0, 1.0, 0.0);
        this.renderPart("Infuser");
        GL11.glPopMatrix();
    }

    /**
     * Compiles one part into a fresh display list and records it under that name. A null name or
     * "all" compiles the whole model under the key "all".
     */
    protected void createList(String part) {
        final int listID = GLAllocation.func_74526_a(1);

        GL11.glNewList(listID, GL11.GL_COMPILE);
        if (part == null || part.equals("all")) {
            part = "all";
            model.renderAll();
        } else {
            model.renderPart(part);
        }
        GL11.glEndList();

        this.glLists.put(part, listID);
    }

    /**
     * A null name looks up "all". A name never compiled through createList draws nothing instead
     * of failing.
     */
    protected void renderPart(String part) {
        if (part == null) {
            part = "all";
        }

        final Integer listID = this.glLists.get(part);

        if (listID != null) {
            GL11.glCallList(listID);
        }
    }
}
