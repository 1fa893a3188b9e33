/*
 * Renders the advanced alchemy furnace both as a placed tile and as an item, using one
 * ModelAdvancedAlchemyFurnace and one texture. For tiles, the fraction
 * heat/ADV_ALCHEMY_FURNACE_MAX_HEAT picks the look: below 0.1 the plain model, from 0.1 the
 * burning model, and above 0.2 also four fire-textured quads. Each path pushes and pops the GL
 * matrix, so its translations and rotations do not leak into later rendering.
 */
package by.lanvinex.mwicontent.thaumcraft.render;

import by.lanvinex.mwicontent.thaumcraft.ContentThaumcraftConfig;
import by.lanvinex.mwicontent.thaumcraft.render.models.ModelAdvancedAlchemyFurnace;
import by.lanvinex.mwicontent.thaumcraft.tile.TileAdvancedAlchemyFurnace;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class RenderBlockAdvancedAlchemyFurnace extends TileEntitySpecialRenderer implements IItemRenderer {

    private final ModelAdvancedAlchemyFurnace modelFurnace = new ModelAdvancedAlchemyFurnace();
    private final ResourceLocation texture = new ResourceLocation("mwi", "textures/models/thaumcraft/blockAdvancedAlchemyFurnace.png");

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        // Claims every item render type, so renderItem must cope with all of them; its switch
        // sends anything not equipped to the default branch.
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);

        switch (type) {
            case EQUIPPED_FIRST_PERSON:
            // Equipped forms get an extra half-block shift in X and Z. Every branch then applies
            // the same 180-degree turn about X that the tile path uses.
            case EQUIPPED: GL11.glTranslatef(0.5f, 1.5f, 0.5f); GL11.glRotatef(180f, 1f, 0f, 0f); break;
            default: GL11.glTranslatef(0f, 1f, 0f); GL11.glRotatef(180f, 1f, 0f, 0f); break;
        }

        func_147499_a(texture);
        modelFurnace.render();
        GL11.glPopMatrix();
    }

    @Override
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTick) {
        TileAdvancedAlchemyFurnace tile = (TileAdvancedAlchemyFurnace) tileEntity;
        // Example: heat 30 with a maximum of 100 gives 0.3, which passes both thresholds and draws
        // the burning model plus fire.
        float heat = (float)tile.getHeat()/ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_MAX_HEAT;
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x + 0.5f, (float)y + 1.5f, (float)z + 0.5f);
        GL11.glRotatef(180f, 1f, 0f, 0f);
        func_147499_a(texture);
        if (heat < 0.1f) modelFurnace.render();
        else{
            modelFurnace.renderBurning();
            if (heat > 0.2f) {
                Tessellator t=Tessellator.field_78398_a;
                // Binds the block texture atlas so the fire icon's u/v bounds index into it. The
                // furnace texture is not rebound afterwards.
                func_147499_a(TextureMap.field_110575_b);
                IIcon fire = Blocks.field_150480_ab.func_149691_a(0, 0);
                // Sixteen vertices form four faces set just beyond ±0.5, two on Z and two on X.
                // After the flip, y 0.6 lands 0.9 above the block base and y 1.4 lands 0.1 above
                // it. Each face is therefore 0.8 wide at the bottom and narrows to 0.6 at the top,
                // with the icon's top edge at the top.
                t.func_78382_b();
                t.func_78374_a(-0.3f,0.6f,0.5250f,fire.func_94209_e(),fire.func_94206_g());
                t.func_78374_a(0.3f,0.6f,0.5250f,fire.func_94212_f(),fire.func_94206_g());
                t.func_78374_a(0.4f,1.4f,0.5050f,fire.func_94212_f(),fire.func_94210_h());
                t.func_78374_a(-0.4f,1.4f,0.5050f,fire.func_94209_e(),fire.func_94210_h());
                t.func_78374_a(-0.4f,1.4f,-0.5050f,fire.func_94209_e(),fire.func_94210_h());
                t.func_78374_a(0.4f,1.4f,-0.5050f,fire.func_94212_f(),fire.func_94210_h());
                t.func_78374_a(0.3f,0.6f,-0.5250f,fire.func_94212_f(),fire.func_94206_g());
                t.func_78374_a(-0.3f,0.6f,-0.5250f,fire.func_94209_e(),fire.func_94206_g());

                t.func_78374_a(0.5250f,0.6f,-0.3f,fire.func_94209_e(),fire.func_94206_g());
                t.func_78374_a(0.5050f,1.4f,-0.4f,fire.func_94209_e(),fire.func_94210_h());
                t.func_78374_a(0.5050f,1.4f,0.4f,fire.func_94212_f(),fire.func_94210_h());
                t.func_78374_a(0.5250f,0.6f,0.3f,fire.func_94212_f(),fire.func_94206_g());
                t.func_78374_a(-0.5250f,0.6f,0.3f,fire.func_94212_f(),fire.func_94206_g());
                t.func_78374_a(-0.5050f,1.4f,0.4f,fire.func_94212_f(),fire.func_94210_h());
                t.func_78374_a(-0.5050f,1.4f,-0.4f,fire.func_94209_e(),fire.func_94210_h());
                t.func_78374_a(-0.5250f,0.6f,-0.3f,fire.func_94209_e(),fire.func_94206_g());
                t.func_78381_a();

            }
        }

        GL11.glPopMatrix();
    }
}
