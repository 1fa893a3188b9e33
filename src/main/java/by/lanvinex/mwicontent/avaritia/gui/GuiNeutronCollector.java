/*
 * Draws the collector screen: a 194 by 136 background centred on the window, a progress bar filled
 * from the tile's tick count against its target, and a logo drawn after the rest of the screen.
 * Its container is built from the same player and tile.
 */
package by.lanvinex.mwicontent.avaritia.gui;

import by.lanvinex.mwicontent.ae2.client.gui.GuiMwIntegrationLogo;
import by.lanvinex.mwicontent.avaritia.inventory.ContainerNeutronCollector;
import by.lanvinex.mwicontent.avaritia.tile.TileNeutronCollector;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class GuiNeutronCollector extends GuiContainer {
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("mwi",
            "textures/gui/avaritia/guiNeutronCollector.png");
    private final TileNeutronCollector tileEntity;

    public GuiNeutronCollector(EntityPlayer entityPlayer, TileNeutronCollector tileEntity) {
        super(new ContainerNeutronCollector(entityPlayer, tileEntity));
        this.tileEntity = tileEntity;
        this.field_146999_f = 194;
        this.field_147000_g = 136;
    }

    @Override
    public void func_73863_a(int x, int y, float partialTick) {
        super.func_73863_a(x, y, partialTick);
        GuiMwIntegrationLogo.drawLogoMwIntegration(this, -1, -68);
    }
    @Override
    protected void func_146976_a(float partialTick, int x, int y) {
        int guiLeft = (this.field_146294_l - this.field_146999_f) / 2;
        int guiTop = (this.field_146295_m - this.field_147000_g) / 2;

        this.field_146297_k.field_71446_o.func_110577_a(GUI_TEXTURE);
        this.func_73729_b(guiLeft, guiTop, 0, 0, this.field_146999_f, this.field_147000_g);

        // The 88-pixel width scales the ratio, so 50 ticks of 200 give 22 pixels. The min holds
        // the bar at 88 when ticks exceed the target. A target of 0 gives a full bar for any
        // positive tick count and an empty bar at 0 ticks, because 0/0 is NaN and casts to 0.
        int progress = Math.min(88, (int) (88.0F * ((float) this.tileEntity.getTicks()
                / (float) this.tileEntity.getTargetTicks())));
        // The filled strip is copied from texture row 137, just below the 136-pixel-high
        // background region.
        this.func_73729_b(guiLeft + 53, guiTop + 40, 0, 137, progress, 4);
    }
}
