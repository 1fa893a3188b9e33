/*
 * Plain AE2 screen for the extended drive that sizes the 176x220 panel from the container built
 * for the tile, copies one texture as background and leaves the foreground empty.
 */
package by.lanvinex.mwicontent.ae2.client.gui;

import appeng.client.gui.AEBaseGui;

import by.lanvinex.mwicontent.ae2.container.ContainerDriveExtended;
import by.lanvinex.mwicontent.ae2.tile.TileDriveExtended;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Plain drive GUI: 30 cell slots over the player inventory on one 176x220 background.
 */
public class GuiDriveExtended extends AEBaseGui {
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/ae2/guiDriveExtended.png");

    public GuiDriveExtended(InventoryPlayer ip, TileDriveExtended tile) {
        super(new ContainerDriveExtended(ip, tile));
        this.field_146999_f = 176;
        // The same 176x220 size is the region drawBG copies from the texture.
        this.field_147000_g = 220;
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
