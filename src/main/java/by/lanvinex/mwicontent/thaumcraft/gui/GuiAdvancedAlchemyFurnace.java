/*
 * Draws the client screen for the advanced alchemy furnace on top of
 * ContainerAdvancedAlchemyFurnace, which owns the slots. The background pass first blits the
 * 176x166 panel. It then draws two bottom-anchored bars scaled against config maxima: heat from
 * tile.getHeat() and vis from getAspects().visSize(), both read from the tile every frame. Finally
 * it draws a blended overlay over the vis bar.
 */
package by.lanvinex.mwicontent.thaumcraft.gui;

import by.lanvinex.mwicontent.thaumcraft.ContentThaumcraftConfig;
import by.lanvinex.mwicontent.thaumcraft.inventory.ContainerAdvancedAlchemyFurnace;
import by.lanvinex.mwicontent.thaumcraft.tile.TileAdvancedAlchemyFurnace;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiAdvancedAlchemyFurnace extends GuiContainer {

    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/thaumcraft/guiAdvancedAlchemyFurnace.png");

    private final String inventory = StatCollector.func_74838_a("mwi.inventory.name");
    private final TileAdvancedAlchemyFurnace tile;

    public GuiAdvancedAlchemyFurnace(EntityPlayer player, TileAdvancedAlchemyFurnace tileEntity) {
        super(new ContainerAdvancedAlchemyFurnace(player, tileEntity));
        tile = tileEntity;
        // These must match the panel size in the texture. Both draw methods use them, for centring
        // and for placing the inventory label.
        field_146999_f = 176;
        field_147000_g = 166;
    }

    @Override
    protected void func_146979_b(int x, int y) {
        field_146289_q.func_78276_b(inventory, 8, field_147000_g-92, 0x404040);
    }

    @Override
    protected void func_146976_a(float partialTick, int mouseX, int mouseY) {
        final int xStart = (field_146294_l - field_146999_f)/2;
        final int yStart = (field_146295_m - field_147000_g)/2;
        field_146297_k.field_71446_o.func_110577_a(GUI_TEXTURE);
        func_73729_b(xStart, yStart, 0, 0, field_146999_f, field_147000_g);

        // Example: heat at half the maximum gives 46 * 0.5 = 23 rows. The int cast rounds down, so
        // very low heat draws nothing.
        int height = (int)(46f*((float)tile.getHeat()/ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_MAX_HEAT));
        // Grows upward: the top moves up by height and the texture source starts 46 - height rows
        // down, so only the filled bottom part is copied.
        func_73729_b(xStart + 106, yStart + 59 - height, 216, 46 - height, 9, height);

        // The vis bar uses the same bottom-anchored scheme over 48 rows; for example, vis at a
        // quarter of the maximum draws 12 rows.
        height = (int)(48f*((float)tile.getAspects().visSize()/ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_MAX_VIS));
        func_73729_b(xStart + 61, yStart + 60 - height, 200, 48 - height, 8, height);
        // Blending is turned on before the 10x66 overlay so that its transparent pixels let the
        // vis bar beneath show through.
        GL11.glEnable(GL11.GL_BLEND);
        func_73729_b(xStart + 60, yStart + 8, 232, 0, 10, 66);
    }
}
