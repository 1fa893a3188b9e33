/*
 * Renders the matrix stabiliser from an OBJ model. Each named group is compiled once into a GL
 * display list in the constructor and replayed by name. Placed tiles draw the core fixed and, when
 * TileMatrixStabilizer.isMatrixValid() is true, spin the rings by angles built from
 * ClientProxy.rotationCycle360 plus partialTick. Items draw the whole model directly, without
 * lists.
 */
package by.lanvinex.mwicontent.thaumcraft.render;

import by.lanvinex.mwicontent.thaumcraft.tile.TileMatrixStabilizer;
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

public class RenderBlockMatrixStabilizer extends TileEntitySpecialRenderer implements IItemRenderer {

    /**
     * Maps a group name to its display-list id. Only createList fills it, so renderPart silently
     * draws nothing for a name that was never compiled.
     */
    private final Map<String, Integer> glLists = new THashMap<String, Integer>();

    private final ResourceLocation texture = new ResourceLocation("mwi", "textures/models/thaumcraft/blockMatrixStabilizer.png");
    private final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("mwi", "models/thaumcraft/blockMatrixStabilizer.obj"));

    /**
     * The lists are built here, so this renderer must be constructed while a GL context is
     * current.
     */
    public RenderBlockMatrixStabilizer() {
        createList("core");
        createList("crystall_crystall2");
        createList("firstring");
        createList("secondring");
        createList("thirdring");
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
        if (type == ItemRenderType.ENTITY) GL11.glTranslatef(0, -0.5f, 0);
        else GL11.glTranslatef(0.5f, 0f, 0.5f);
        func_147499_a(texture);
        model.renderAll();
        GL11.glPopMatrix();
    }

    @Override
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTick) {
        TileMatrixStabilizer tile = (TileMatrixStabilizer) tileEntity;
        final boolean isMatrixValid = tile.isMatrixValid();

        func_147499_a(texture);
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x + 0.5f, (float) y, (float) z + 0.5f);

        renderPart("core");

        // The inner push/pop keeps the counter-rotation to the second ring and the crystals;
        // without it, that rotation would add onto the later rings.
        GL11.glPushMatrix();
        if (isMatrixValid) GL11.glRotatef(-((ClientProxy.rotationCycle360 + partialTick) * 4F), 0, 1, 0);
        renderPart("secondring");
        renderPart("crystall_crystall2");
        GL11.glPopMatrix();
        // The two positive rotations stack: firstring turns 3 degrees per unit of the cycle, while
        // thirdring, rotated again, turns 6. The inner group turns the other way at 4.
        if (isMatrixValid) GL11.glRotatef((ClientProxy.rotationCycle360 + partialTick) * 3F, 0, 1, 0);
        renderPart("firstring");
        if (isMatrixValid) GL11.glRotatef((ClientProxy.rotationCycle360 + partialTick) * 3F, 0, 1, 0);
        renderPart("thirdring");
        GL11.glPopMatrix();
    }

    protected void createList(String part) {
        int listID = GLAllocation.func_74526_a(1);
        GL11.glNewList(listID,GL11.GL_COMPILE);
        // A null or "all" name compiles the whole model and stores it under "all", which matches
        // the null mapping in renderPart.
        if(part!=null&&!part.equals("all"))
            model.renderPart(part);
        else{
            part="all";
            model.renderAll();
        }
        GL11.glEndList();
        glLists.put(part, listID);
    }

    protected void renderPart(String part){
        if (part==null) part="all";
        Integer listID = glLists.get(part);
        if(listID!=null)
            GL11.glCallList(listID);
    }
}
