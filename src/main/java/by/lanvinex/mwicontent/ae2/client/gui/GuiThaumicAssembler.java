/*
 * Simple screen for a Thaumic assembler tile, built on ContainerThaumicAssembler. It draws a fixed
 * 194x184 panel from one texture, chosen by the tile's class, and has no foreground text. The logo
 * is drawn after the standard screen rendering.
 */
package by.lanvinex.mwicontent.ae2.client.gui;

import appeng.client.gui.AEBaseGui;

import by.lanvinex.mwicontent.ae2.container.ContainerThaumicAssembler;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileThaumicAlchemyAssembler;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileThaumicAssembler;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

public class GuiThaumicAssembler extends AEBaseGui {
    /**
     * The texture is not static because the constructor may replace it for each instance.
     */
    private ResourceLocation GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/ae2/guiThaumicAssembler.png");
    private TileThaumicAssembler tile;

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Drawing after super puts the logo over everything else, at offset (1, -92).
        GuiMwIntegrationLogo.drawLogoMwIntegration(this, 1, -92);
    }

    public GuiThaumicAssembler(InventoryPlayer ip, TileThaumicAssembler tile) {
        super(new ContainerThaumicAssembler(ip, tile));
        this.tile = tile;
        this.field_146999_f = 194;
        this.field_147000_g = 184;
        // The texture is chosen once at construction from the tile's class; an alchemy assembler
        // gets its own texture.
        if(tile instanceof TileThaumicAlchemyAssembler) {
            GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/ae2/guiThaumicAlchemyAssembler.png");
        }

    }

    public void drawFG(int offsetX, int offsetY, int mouseX, int mouseY) {
    }

    public void drawBG(int offsetX, int offsetY, int mouseX, int mouseY) {
        this.field_146297_k.field_71446_o.func_110577_a(GUI_TEXTURE);
        // One blit covers the whole panel, using the width and height set in the constructor.
        this.func_73729_b(offsetX, offsetY, 0, 0, field_146999_f, field_147000_g);
    }
}
