/*
 * Draws the screen for a multi flower tile, normally as a background, a mod logo and a mana bar
 * like the catalyst table screen. When the screen is built on 1 April and
 * UtilsMWI.getPercentRandom(10.0d) returns true, a joke mode replaces this for that screen's
 * lifetime: a plain white panel, three spinning text lines, and slots drawn on spinning red
 * squares. The flag is set once in the constructor, and the background, foreground and slot draw
 * methods each branch on it.
 */
package by.lanvinex.mwicontent.botania.gui;

import by.lanvinex.mwicontent.ae2.client.gui.GuiMwIntegrationLogo;
import by.lanvinex.mwicontent.botania.inventory.ContainerMultiFlower;
import by.lanvinex.mwicontent.botania.tile.multi.TileMultiFlower;
import by.lanvinex.mwintegration.common.utils.UtilsMWI;

import java.util.Calendar;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import vazkii.botania.client.core.handler.ClientTickHandler;
import vazkii.botania.client.core.helper.RenderHelper;

public class GuiMultiFlower extends GuiContainer {
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/botania/guiMultiFlower.png");
    private final TileMultiFlower tile;

    private ResourceLocation manaHud;
    /**
     * Fixed when the screen is built; opening the screen again rolls it afresh.
     */
    private final boolean firstAprilPrikol;

    public GuiMultiFlower(EntityPlayer player, TileMultiFlower tileEntity) {
        super(new ContainerMultiFlower(player, tileEntity));
        this.tile = tileEntity;
        field_146999_f = 256;
        field_147000_g = 228;

        // Calendar.MONTH counts from 0, so 3 is April.
        firstAprilPrikol = Calendar.getInstance().get(Calendar.MONTH) == 3
                && Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1
                && UtilsMWI.getPercentRandom(10.0d);

    }


    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        GuiMwIntegrationLogo.drawLogoMwIntegration(this, -29, -114);
    }

    @Override
    protected void func_146976_a(float partialTick, int mouseX, int mouseY) {

        if(firstAprilPrikol) {
            GL11.glPushMatrix();
            GL11.glTranslated(0, 0, 0);
            // With texturing off the rectangle comes out as flat white over the whole 256 by 228
            // panel.
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            RenderHelper.drawTexturedModalRect(field_147003_i, field_147009_r, 0, 0, 0, field_146999_f, field_147000_g);
            GL11.glEnable(GL11.GL_TEXTURE_2D);

            GL11.glPopMatrix();

            GL11.glPushMatrix();
            // Each text line is moved to its anchor, turned by five times ClientTickHandler.total
            // degrees around it, then shifted 20 pixels up and left, so it swings round the
            // anchor; the three anchors sit 30 pixels apart.
            GL11.glTranslated(field_147003_i + 180, field_147009_r + 150, 0);
            GL11.glRotated(ClientTickHandler.total * 5.0F, 0, 0, 1);
            GL11.glTranslated(-20, -20, 0);
            GL11.glScaled(0.7, 0.7, 0);
            field_146297_k.field_71466_p.func_78276_b("агрегатор цветов", 0, 0, 0);
            GL11.glPopMatrix();

            GL11.glPushMatrix();
            GL11.glTranslated(field_147003_i + 180, field_147009_r + 180, 0);
            GL11.glRotated(ClientTickHandler.total * 5.0F, 0, 0, 1);
            GL11.glTranslated(-20, -20, 0);
            GL11.glScaled(0.7, 0.7, 0);
            // Shows the tile's current and maximum mana as plain numbers in place of the bar.
            field_146297_k.field_71466_p.func_78276_b("мана: " + tile.getCurrentMana() + "/" + tile.getMaxMana(), 0, 0, 0);
            GL11.glPopMatrix();

            GL11.glPushMatrix();
            GL11.glTranslated(field_147003_i + 180, field_147009_r + 210, 0);
            GL11.glRotated(ClientTickHandler.total * 5.0F, 0, 0, 1);
            GL11.glTranslated(-20, -20, 0);
            GL11.glScaled(0.7, 0.7, 0);
            field_146297_k.field_71466_p.func_78276_b("(1е апреля)", 0, 0, 0);
            GL11.glPopMatrix();

            // Skips the normal textured background and mana bar.
            return;
        }

        int x = (field_146294_l - field_146999_f) / 2;
        int y = (field_146295_m - field_147000_g) / 2;
        field_146297_k.field_71446_o.func_110577_a(GUI_TEXTURE);
        func_73729_b(x, y, 0, 0, field_146999_f, field_147000_g);

        manaHud = new ResourceLocation("mwi", "textures/gui/ae2/manaHud.png");
        field_146297_k.field_71446_o.func_110577_a(manaHud);
        // Same bar as the catalyst table screen, placed at y offset 133 below the slot grid.
        RenderHelper.drawTexturedModalRect(field_147003_i + 46, field_147009_r + 133, 0, 0, 0, 102, 5);

        if(tile.getCurrentMana() > 0) {
            // Same 0 to 100 pixel fill as the catalyst table: 500 of 2000 mana gives 25.
            int percentage = (int) (((float) tile.getCurrentMana() / tile.getMaxMana()) * 100.0F);

            GL11.glColor4f(0.5F, 0.8F, 1.0F, 1F);
            RenderHelper.drawTexturedModalRect(field_147003_i + 47, field_147009_r + 134, 0, 0, 5, Math.min(100, percentage), 3);

            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1F);
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        if(firstAprilPrikol) return;
    }

    @Override
    public void func_146977_a(Slot slot) {
        if(!firstAprilPrikol) {
            super.func_146977_a(slot);
            return;
        }
        GL11.glPushMatrix();
            // The real slot position is saved and applied as a translation, and the slot's own
            // coordinates are zeroed, so the rotation about 8, 8 turns the 16 by 16 slot around
            // its own centre.
            int x = slot.field_75223_e;
            int y = slot.field_75221_f;
            GL11.glTranslated(x, y, 0);

            GL11.glPushMatrix();
            slot.field_75223_e = 0;
            slot.field_75221_f = 0;

            GL11.glTranslated(8, 8, 0);
            GL11.glRotated(ClientTickHandler.total * 5.0F, 0, 0, 1);
            GL11.glTranslated(-8, -8, 0);


            // A red 16 by 16 square with texturing off, drawn before the item so it spins with it.
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glColor4f(1.0F, 0.0F, 0.0F, 1.0F);
            RenderHelper.drawTexturedModalRect(0, 0, 0, 0, 0, 16, 16);
            GL11.glEnable(GL11.GL_TEXTURE_2D);

            super.func_146977_a(slot);

            // The saved coordinates must be put back, or the slot would stay at 0, 0 for
            // everything else that reads its position.
            slot.field_75223_e = x;
            slot.field_75221_f = y;
            GL11.glPopMatrix();
        GL11.glPopMatrix();
    }
}
