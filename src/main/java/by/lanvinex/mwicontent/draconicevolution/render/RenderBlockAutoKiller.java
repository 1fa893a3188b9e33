/*
 * Draws the auto killer OBJ model both as a tile in the world and as an item. The world path
 * replays an OpenGL display list compiled from the whole model when the renderer is constructed.
 * The item path renders the model directly each time. Display lists are kept in a map keyed by
 * part name, with "all" standing for the full model.
 */
package by.lanvinex.mwicontent.draconicevolution.render;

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

public class RenderBlockAutoKiller extends TileEntitySpecialRenderer implements IItemRenderer {

    /**
     * Maps part names to display list ids; only "all" is filled by the constructor.
     */
    private final Map<String, Integer> glLists = new THashMap<String, Integer>();
    private final ResourceLocation texture = new ResourceLocation("mwi:textures/models/draconicevolution/blockAutoKiller.png");
    private final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("mwi", "models/draconicevolution/blockAutoKiller.obj"));

    public RenderBlockAutoKiller () {
        this.createList("all");
    }

    @Override
    public boolean handleRenderType(ItemStack stack, ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack stack, ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack stack, Object ... data) {
        GL11.glPushMatrix();
        // Moves the origin half a block on X and Z to the block's horizontal centre. Dropped item
        // entities are also scaled up by 1.35.
        GL11.glTranslated(0.5, 0, 0.5);
        if (type == ItemRenderType.ENTITY){
            GL11.glScaled(1.35, 1.35, 1.35);
        }
        this.func_147499_a(this.texture);
        this.model.renderAll();
        GL11.glPopMatrix();
    }

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x + 0.5F, (float) y, (float) z + 0.5F);
        this.func_147499_a(this.texture);
        this.renderPart("all");
        GL11.glPopMatrix();
    }

    protected void createList(String part) {
        int listID = GLAllocation.func_74526_a(1);
        // GL_COMPILE stores the list without drawing it.
        GL11.glNewList(listID, GL11.GL_COMPILE);

        // A null or "all" part compiles the whole model and is stored under "all"; any other name
        // compiles just that group of the model.
        if (part != null && !part.equals("all"))
            this.model.renderPart(part);
        else {
            part = "all";
            this.model.renderAll();
        }

        GL11.glEndList();
        // Creating a list for the same part name again replaces its id in the map.
        this.glLists.put(part, listID);
    }

    protected void renderPart(String part) {
        // Null falls back to the whole model, and a name with no compiled list draws nothing.
        if (part == null) part = "all";
        Integer listID = this.glLists.get(part);
        if (listID != null) {
            GL11.glCallList(listID);
        }
    }
}
