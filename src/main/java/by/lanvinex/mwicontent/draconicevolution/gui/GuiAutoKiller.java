/*
 * Draws the auto killer screen: a 216 by 223 texture centred on the display, plus a vertical
 * experience gauge filled from the tile's experience tank. Behind it is a ContainerAutoKiller
 * built from the same player and tile; its progress-bar updates keep the client copy of the tank
 * current for this gauge. The logo is drawn after the normal screen, so it sits on top.
 */
package by.lanvinex.mwicontent.draconicevolution.gui;

import by.lanvinex.mwicontent.ae2.client.gui.GuiMwIntegrationLogo;
import by.lanvinex.mwicontent.draconicevolution.inventory.ContainerAutoKiller;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAutoKiller;
import by.lanvinex.mwicontent.draconicevolution.util.FluidTankExperience;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

public class GuiAutoKiller extends GuiContainer {

    private final static ResourceLocation GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/draconicevolution/guiAutoKiller.png");

    private final String title = StatCollector.func_74838_a("tile.blockAutoKiller.name");
    private final String inventory = StatCollector.func_74838_a("mwi.inventory.name");

    private final TileAutoKiller tile;

    public GuiAutoKiller(EntityPlayer player, TileAutoKiller tileEntity) {
        super(new ContainerAutoKiller(player, tileEntity));
        this.tile = tileEntity;
        this.field_146999_f = 216;
        this.field_147000_g = 223;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        GuiMwIntegrationLogo.drawLogoMwIntegration(this, -9, -111);
    }

    /**
     * Left empty, so no title or inventory label is drawn over the texture.
     */
    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    @Override
    protected void func_146976_a(float partialTick, int mouseX, int mouseY) {
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        this.field_146297_k.field_71446_o.func_110577_a(GUI_TEXTURE);
        func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);

        FluidTankExperience tank = this.tile.getExperienceContainer();
        // The gauge height scales the tank's fill fraction to 30 pixels: 500 of 1000 gives 15. The
        // bar is cut from the texture at u 216, taking the bottom xpY pixels of a 30-pixel strip,
        // so it grows upward from y + 126.
        int xpY = (int) (30F * ((float) tank.getFluidAmount() / (float) tank.getCapacity()));
        func_73729_b(x + 195, y + 126 - xpY, 216, 30 - xpY, 16, xpY);
    }
}
