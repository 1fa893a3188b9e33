/*
 * Vanilla container screen for the duplicator that sizes the panel, draws the texture in the
 * background layer and draws the logo after the base draw.
 */
package by.lanvinex.mwicontent.ae2.client.gui;

import by.lanvinex.mwicontent.ae2.container.ContainerCobblestoneDuplicator;
import by.lanvinex.mwicontent.ae2.tile.TileCobblestoneDuplicator;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Screen for the duplicator: one cell slot over the player inventory on a 194x130 background.
 */
public class GuiCobblestoneDuplicator extends GuiContainer {
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/ae2/guiCobblestoneDuplicator.png");

    public GuiCobblestoneDuplicator(EntityPlayer player, TileCobblestoneDuplicator tileEntity) {
        super(new ContainerCobblestoneDuplicator(player, tileEntity));
        this.field_146999_f = 194;
        // The 194x130 size is used both for centring the panel and as the size of the texture
        // region copied.
        this.field_147000_g = 130;
    }

    @Override
    public void func_73863_a(int x, int y, float partialTick) {
        super.func_73863_a(x, y, partialTick);
        // dy -65 is half the 130 panel height, so the strip sits right above the panel; dx -1
        // moves it one pixel left.
        GuiMwIntegrationLogo.drawLogoMwIntegration(this, -1, -65);
    }

    @Override
    protected void func_146976_a(float partialTick, int x, int y) {
        this.field_146297_k.field_71446_o.func_110577_a(GUI_TEXTURE);
        // The copy starts at the panel's left and top edges, which the base screen computes from
        // the size set above.
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
    }
}
