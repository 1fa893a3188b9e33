/*
 * Draws the auto killer spawner tile on the client. It shows the entity the tile spawns, spinning
 * inside the block, and a flat core texture near the top and bottom faces chosen by the spawn
 * count. Both parts are drawn inside one matrix push moved to the block's horizontal centre, each
 * within its own inner push and pop. The entity comes from the tile's spawnableEntityObj and is
 * skipped when null.
 */
package by.lanvinex.mwicontent.draconicevolution.render;

import by.lanvinex.mwicontent.draconicevolution.tile.TileAutoKillerSpawner;
import by.lanvinex.mwintegration.client.ClientProxy;

import com.brandon3055.draconicevolution.client.handler.ResourceHandler;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.IBossDisplayData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderBlockAutoKillerSpawner extends TileEntitySpecialRenderer {

    public static final ResourceLocation infinityCore = new ResourceLocation("mwi", "textures/items/draconicevolution/itemInfinitySpawnerCore.png");

    @Override
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTick) {
        // Assumes the renderer is bound only to TileAutoKillerSpawner tiles; any other tile makes
        // this cast throw.
        TileAutoKillerSpawner tile = (TileAutoKillerSpawner) tileEntity;
        Tessellator tessellator = Tessellator.field_78398_a;
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x + 0.5F, (float) y, (float) z + 0.5F);

        Entity entity = tile.spawnableEntityObj;
        if (entity != null) {
            // The entity is given the tile's world before it is rendered.
            entity.func_70029_a(tile.func_145831_w());
            GL11.glPushMatrix();
            GL11.glTranslatef(0, 0.5f, 0f);
            // The angle grows 4 degrees per step of the client rotation counter, with partialTick
            // smoothing between ticks. The entity is also tipped 30 degrees around X.
            GL11.glRotatef((ClientProxy.rotationCycle360 + partialTick) * 4f, 0, 1, 0);
            GL11.glRotatef(-30f, 1f, 0f, 0f);
            // Scales the entity's larger dimension to two thirds of a block: a 0.6 by 1.8 mob gets
            // 1 / 1.8 / 1.5 ≈ 0.37. The dragon is then made 2.5 times larger, and other boss
            // entities twice as large.
            float size = 1f / Math.max(entity.field_70130_N, entity.field_70131_O) / 1.5f;
            if (entity instanceof EntityDragon) size *= 2.5f;
            else if (entity instanceof IBossDisplayData) size *= 2;
            GL11.glScalef(size, size, size);

            Render render = RenderManager.field_78727_a.func_78713_a(entity);
            if (render != null) {
                // Rendering at minus half the height puts the entity's centre on the pivot half a
                // block up, so it spins around its middle.
                render.func_76986_a(entity, 0, -(entity.field_70131_O / 2f), 0, 0f, 0f);
            }
            GL11.glPopMatrix();
        }

        int spawnsAmount = tile.getSpawnsAmount();

        GL11.glPushMatrix();
        // Counts 2 to 4 use Draconic Evolution core textures and 5 uses this mod's infinity core
        // texture. Any other value, including 1, 0 or anything above 5, falls back to the draconic
        // core.
        switch (spawnsAmount) {
            case 2:
                ResourceHandler.bindResource("textures/items/wyvernCore.png");
                break;
            case 3:
                ResourceHandler.bindResource("textures/items/awakenedCore.png");
                break;
            case 4:
                ResourceHandler.bindResource("textures/items/chaoticCore.png");
                break;
            case 5:
                this.func_147499_a(infinityCore);
                break;
            default:
                ResourceHandler.bindResource("textures/items/draconicCore.png");
        }
        // Colour and brightness are set once before drawing starts, so they apply to every vertex
        // below.
        tessellator.func_78370_a(255, 255, 255, 255);
        tessellator.func_78380_c(100);
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
        GL11.glTranslatef(-0.5F, 0.0F, -0.5F);
        // Each height gets the same square twice with the vertex order reversed, so it faces both
        // up and down. The heights 0.99 and 0.01 keep the quads just inside the block's top and
        // bottom faces.
        tessellator.func_78374_a(0.0D, 0.99D, 0.0D, 0, 0);
        tessellator.func_78374_a(1.0D, 0.99D, 0.0D, 1, 0);
        tessellator.func_78374_a(1.0D, 0.99D, 1.0D, 1, 1);
        tessellator.func_78374_a(0.0D, 0.99D, 1.0D, 0, 1);
        tessellator.func_78374_a(0.0D, 0.99D, 0.0D, 0, 0);
        tessellator.func_78374_a(0.0D, 0.99D, 1.0D, 1, 0);
        tessellator.func_78374_a(1.0D, 0.99D, 1.0D, 1, 1);
        tessellator.func_78374_a(1.0D, 0.99D, 0.0D, 0, 1);
        tessellator.func_78374_a(0.0D, 0.01D, 0.0D, 0, 0);
        tessellator.func_78374_a(1.0D, 0.01D, 0.0D, 1, 0);
        tessellator.func_78374_a(1.0D, 0.01D, 1.0D, 1, 1);
        tessellator.func_78374_a(0.0D, 0.01D, 1.0D, 0, 1);
        tessellator.func_78374_a(0.0D, 0.01D, 0.0D, 0, 0);
        tessellator.func_78374_a(0.0D, 0.01D, 1.0D, 1, 0);
        tessellator.func_78374_a(1.0D, 0.01D, 1.0D, 1, 1);
        tessellator.func_78374_a(1.0D, 0.01D, 0.0D, 0, 1);
        tessellator.func_78381_a();
        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }
}
