/*
 * Loads a texture and an OBJ model for each variant once in the constructor, with NAMES giving
 * both file names by index. Drawing then goes by metadata: item stacks use their damage value,
 * tiles their block metadata, both through renderModel. The world draw centres the model on the
 * block and rotates it by facing only for transceiver tiles; other tiles are drawn upright. Every
 * draw sits between a matrix push and pop, so its translation and rotation stay local to it.
 */
package by.lanvinex.mwicontent.draconicevolution.render;

import com.brandon3055.draconicevolution.common.tileentities.energynet.TileEnergyTransceiver;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

/**
 * Draws the relay, transceiver and wireless transceiver (block metadata 0, 1, 2) from one OBJ model
 * each, in the world and as items. A transceiver's model is turned so its top points to its facing.
 */
@SideOnly(Side.CLIENT)
public class RenderBlockEnergyTransceiver extends TileEntitySpecialRenderer implements IItemRenderer {

    /**
     * The index equals the block metadata (0 relay, 1 transceiver, 2 wireless), so the order must
     * match BlockEnergyTransceiver.createTile.
     */
    private static final String[] NAMES = { "blockEnergyRelay", "blockEnergyTransceiver", "blockEnergyTransceiverWireless" };
    private final ResourceLocation[] textures = new ResourceLocation[NAMES.length];
    private final IModelCustom[] models = new IModelCustom[NAMES.length];

    public RenderBlockEnergyTransceiver() {
        for (int i = 0; i != NAMES.length; i++) {
            // Both paths are built from the same name, so a new variant needs a matching .png and
            // .obj under these folders.
            textures[i] = new ResourceLocation("mwi", "textures/models/draconicevolution/" + NAMES[i] + ".png");
            models[i] = AdvancedModelLoader.loadModel(new ResourceLocation("mwi", "models/draconicevolution/" + NAMES[i] + ".obj"));
        }
    }

    @Override
    public boolean handleRenderType(ItemStack stack, ItemRenderType type) {
        // Returns true for every render type, so this renderer draws the item in all contexts.
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack stack, ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack stack, Object... data) {
        GL11.glPushMatrix();
        // The half-block shift puts the centred model over the item's unit cube. Items never get
        // the facing rotation.
        GL11.glTranslated(0.5, 0.5, 0.5);
        renderModel(stack.func_77960_j());
        GL11.glPopMatrix();
    }

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslated(x + 0.5, y + 0.5, z + 0.5);
        // Only transceiver tiles are turned. Facing 1 matches no case, so it keeps the model's own
        // up direction.
        if (tile instanceof TileEnergyTransceiver) {
            // Turns the model's up axis (+Y) onto the facing: 0 down, 2 north, 3 south, 4 west, 5 east.
            switch (((TileEnergyTransceiver) tile).facing) {
                case 0:
                    GL11.glRotatef(180F, 1F, 0F, 0F);
                    break;
                case 2:
                    GL11.glRotatef(-90F, 1F, 0F, 0F);
                    break;
                case 3:
                    GL11.glRotatef(90F, 1F, 0F, 0F);
                    break;
                case 4:
                    GL11.glRotatef(90F, 0F, 0F, 1F);
                    break;
                case 5:
                    GL11.glRotatef(-90F, 0F, 0F, 1F);
                    break;
            }
        }
        renderModel(tile.func_145832_p());
        GL11.glPopMatrix();
    }

    private void renderModel(int meta) {
        // The meta indexes both arrays directly, so it must be 0, 1 or 2, the only values the
        // block lists.
        this.func_147499_a(textures[meta]);
        models[meta].renderAll();
    }
}
