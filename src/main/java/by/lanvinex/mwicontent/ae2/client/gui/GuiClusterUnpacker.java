/*
 * AE2 screen built from the player inventory and the unpacker tile; it sizes the panel, draws one
 * background texture, leaves the foreground empty and draws the logo after everything else.
 */
package by.lanvinex.mwicontent.ae2.client.gui;

import appeng.client.gui.AEBaseGui;

import by.lanvinex.mwicontent.ae2.container.ContainerClusterUnpacker;
import by.lanvinex.mwicontent.ae2.tile.TileClusterUnpacker;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Plain unpacker GUI: 27 cluster slots over the player inventory on one 194x168 background.
 */
public class GuiClusterUnpacker extends AEBaseGui {
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/ae2/guiClusterUnpacker.png");

    public GuiClusterUnpacker(InventoryPlayer ip, TileClusterUnpacker tile) {
        super(new ContainerClusterUnpacker(ip, tile));
        // Width 194 and height 168 are also the region copied from the texture in drawBG.
        this.field_146999_f = 194;
        this.field_147000_g = 168;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // dy -84 is half the 168 panel height, placing the strip directly above; dx 1 nudges it
        // one pixel right.
        GuiMwIntegrationLogo.drawLogoMwIntegration(this, 1, -84);
    }

    @Override
    public void drawFG(int offsetX, int offsetY, int mouseX, int mouseY) {
    }

    @Override
    public void drawBG(int offsetX, int offsetY, int mouseX, int mouseY) {
        this.field_146297_k.field_71446_o.func_110577_a(GUI_TEXTURE);
        this.func_73729_b(offsetX, offsetY, 0, 0, field_146999_f, field_147000_g);
    }
}
