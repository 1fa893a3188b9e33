package by.lanvinex.mwintegration.client.render;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import static org.lwjgl.opengl.GL11.*;

public class BasicRenderModel extends TileEntitySpecialRenderer implements IItemRenderer {
    private final ResourceLocation texture;
    private final IModelCustom model;
    private Integer renderId = null;

    /**
     * Builds texture and model paths in the mwi domain, e.g. branch "ae2", name "cell" gives
     * textures/models/ae2/cell.png and models/ae2/cell.obj.
     */
    public BasicRenderModel(String branch, String name) {
        this(new ResourceLocation("mwi", "textures/models/" + branch + "/" + name + ".png"), new ResourceLocation("mwi", "models/" + branch + "/" + name + ".obj"));
    }

    public BasicRenderModel(ResourceLocation texture, ResourceLocation model) {
        this.texture = texture;
        this.model = AdvancedModelLoader.loadModel(model);
        // The display list is compiled once here, so this constructor needs a current GL context,
        // which means it runs on the client.
        createList();
    }

    public void renderItem(ItemRenderType itemRenderType, ItemStack item, Object... data) {
        glPushMatrix();

        // Held views have their origin at the block corner, so it is shifted to the block centre;
        // dropped and inventory views are already centred.
        if(itemRenderType == ItemRenderType.EQUIPPED || itemRenderType == ItemRenderType.EQUIPPED_FIRST_PERSON)
            glTranslated(0.5D, 0.5D, 0.5D);

        // Only dropped-item rendering is enlarged, by 1.35 on every axis.
        if(itemRenderType == ItemRenderType.ENTITY)
            glScaled(1.35D, 1.35D, 1.35D);

        renderModel();
        glPopMatrix();
    }

    /**
     * The tile-entity position is offset by half a block, so the model is drawn around the block
     * centre, as for items.
     */
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float pt) {
        glPushMatrix();
        glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
        renderModel();
        glPopMatrix();
    }

    /**
     * Claims every render type, so this renderer always replaces the default item rendering.
     */
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        return true;
    }

    public boolean shouldUseRenderHelper(ItemRenderType itemRenderType, ItemStack item, ItemRendererHelper itemRendererHelper) {
        return true;
    }

    private void createList() {
        this.renderId = GLAllocation.func_74526_a(1);
        // The model is recorded into the list, not drawn.
        glNewList(this.renderId, GL_COMPILE);
        this.model.renderAll();
        glEndList();
    }

    private void renderModel() {
        // Texture must be bound before the list replays, because the list holds geometry only.
        func_147499_a(this.texture);
        glCallList(this.renderId);
    }
    
}
