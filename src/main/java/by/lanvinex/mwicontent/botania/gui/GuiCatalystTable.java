/*
 * Draws the screen for a catalyst table tile: a background chosen by the tile's subclass, a mod
 * logo, and a bar showing the tile's current mana against its maximum. The slots come from the
 * ContainerCatalystTable built in the constructor, and mana is read from the tile on every
 * background draw, so the bar follows the tile as it changes.
 */
package by.lanvinex.mwicontent.botania.gui;

import by.lanvinex.mwicontent.ae2.client.gui.GuiMwIntegrationLogo;
import by.lanvinex.mwicontent.botania.inventory.ContainerCatalystTable;
import by.lanvinex.mwicontent.botania.tile.TileAlchemyCatalystTable;
import by.lanvinex.mwicontent.botania.tile.TileCatalystTable;
import by.lanvinex.mwicontent.botania.tile.TileInfusionCatalystTable;
import by.lanvinex.mwicontent.botania.tile.TileWitcheryCatalystTable;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

import vazkii.botania.client.core.helper.RenderHelper;

public class GuiCatalystTable extends GuiContainer {
    private final TileCatalystTable tile;
    private final String title;
    private final String inventory;

    private ResourceLocation GUI_TEXTURE;
    private ResourceLocation manaHud;

    public GuiCatalystTable(EntityPlayer player, TileCatalystTable tileEntity) {
        super(new ContainerCatalystTable(player, tileEntity));
        title = StatCollector.func_74838_a(tileEntity.func_145825_b());
        inventory = StatCollector.func_74838_a("mwi.inventory.name");
        this.tile = tileEntity;
        // The 194 by 142 size set here is what the background draw below centres on screen and
        // copies from the texture.
        field_146999_f = 194;
        field_147000_g = 142;
        // Each catalyst table subclass gets its own background texture, picked by runtime class in
        // this order.
        if (tile instanceof TileAlchemyCatalystTable) {
            GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/botania/guiAlchemyCatalystTable.png");
        } else if (tile instanceof TileInfusionCatalystTable) {
            GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/botania/guiInfusionCatalystTable.png");
        } else if (tile instanceof TileWitcheryCatalystTable) {
            GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/botania/guiWitcheryCatalystTable.png");
        }
    }

    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Drawn after the parent draw so the logo lands over the rest of the screen.
        GuiMwIntegrationLogo.drawLogoMwIntegration(this, 0, -71);
    }
    
    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    @Override
    protected void func_146976_a(float partialTick, int mouseX, int mouseY) {
        // Centres the background: on a 427 pixel wide screen, x = (427 - 194) / 2 = 116.
        int x = (field_146294_l - field_146999_f) / 2;
        int y = (field_146295_m - field_147000_g) / 2;
        field_146297_k.field_71446_o.func_110577_a(GUI_TEXTURE);
        func_73729_b(x, y, 0, 0, field_146999_f, field_147000_g);
        
        manaHud = new ResourceLocation("mwi", "textures/gui/ae2/manaHud.png");
        field_146297_k.field_71446_o.func_110577_a(manaHud);
        // Empty frame of the mana bar, 102 by 5; the fill below starts one pixel inside it, at 47,
        // 45.
        RenderHelper.drawTexturedModalRect(field_147003_i + 46, field_147009_r + 44, 0, 0, 0, 102, 5);
        
        if(tile.getCurrentMana() > 0) {
            // Fill width in pixels out of 100: 250000 of 1000000 mana gives 25. Math.min keeps the
            // fill inside the frame when current mana is above the maximum.
            int percentage = (int) (((float) tile.getCurrentMana() / tile.getMaxMana()) * 100.0F);
            
            GL11.glColor4f(0.5F, 0.8F, 1.0F, 1F);
            RenderHelper.drawTexturedModalRect(field_147003_i + 47, field_147009_r + 45, 0, 0, 5, Math.min(100, percentage), 3);
            
            // Resets the tint to white so later drawing is not coloured blue.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1F);
        }
    }
}
