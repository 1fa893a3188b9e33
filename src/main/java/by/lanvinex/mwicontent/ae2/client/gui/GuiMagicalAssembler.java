/*
 * Draws the screen of a magical assembler tile and picks its background by the tile's concrete
 * subclass. The constructor fixes the texture once, and drawBG draws either the full background
 * with a mana bar or a spliced background without one, depending on whether the tile accepts mana.
 * The tile reference is shared by all three methods, and the mana figures are read from it on
 * every background draw.
 */
package by.lanvinex.mwicontent.ae2.client.gui;

import appeng.client.gui.AEBaseGui;

import by.lanvinex.mwicontent.ae2.container.ContainerMagicalAssembler;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssembler;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssemblerApothecary;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssemblerElvenTrade;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssemblerManaInfusion;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssemblerRunicAltar;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import vazkii.botania.client.core.helper.RenderHelper;

/**
 * The tile passed to the constructor drives the texture choice, the logo offset and the mana bar.
 */
public class GuiMagicalAssembler extends AEBaseGui {
    private ResourceLocation GUI_TEXTURE;
    private ResourceLocation manaHud;
    private TileMagicalAssembler tile;

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Apothecary assemblers draw the logo at x offset 0 and all others at 2, both 92 pixels
        // up.
        if (tile instanceof TileMagicalAssemblerApothecary) {
            GuiMwIntegrationLogo.drawLogoMwIntegration(this, 0, -92);
        } else {
            GuiMwIntegrationLogo.drawLogoMwIntegration(this, 2, -92);
        }
    }

    public GuiMagicalAssembler(InventoryPlayer inventoryPlayer, TileMagicalAssembler tile) {
        super(new ContainerMagicalAssembler(inventoryPlayer, tile));
        this.tile = tile;
        // These 194 by 184 values are also the source size that drawBG copies from the texture
        // when the tile accepts mana.
        field_146999_f = 194;
        field_147000_g = 184;

        if (tile instanceof TileMagicalAssemblerManaInfusion) {
            GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/ae2/guiMagicalAssemblerManaInfusion.png");
        } else if (tile instanceof TileMagicalAssemblerRunicAltar) {
            GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/ae2/guiMagicalAssemblerRunicAltar.png");
        } else if (tile instanceof TileMagicalAssemblerElvenTrade) {
            GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/ae2/guiMagicalAssemblerElvenTrade.png");
        } else if (tile instanceof TileMagicalAssemblerApothecary) {
            GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/ae2/guiMagicalAssemblerApothecary.png");
        } else {
            GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/ae2/guiMagicalAssemblerApothecary.png");
        }
    }

    @Override
    public void drawFG(int offsetX, int offsetY, int mouseX, int mouseY) {
    }

    @Override
    public void drawBG(int offsetX, int offsetY, int mouseX, int mouseY) {
        manaHud = new ResourceLocation("mwi", "textures/gui/ae2/manaHud.png");
        field_146297_k.field_71446_o.func_110577_a(GUI_TEXTURE);
        // Mana-accepting tiles get the whole texture plus a bar; the others get a layout with a
        // strip of the texture cut out.
        if (tile.isAcceptsMana()) {
            func_73729_b(offsetX, offsetY, 0, 0, field_146999_f, field_147000_g);

            field_146297_k.field_71446_o.func_110577_a(manaHud);
            // Draws the empty bar frame, 106 by 5 pixels, just outside the fill drawn below.
            RenderHelper.drawTexturedModalRect(field_147003_i + 46, field_147009_r + 84, 0, 0, 0, 106, 5);

            if (tile.getCurrentMana() > 0) {
                // Example: 250 of 1000 mana gives 25 percent, and the fill width is 25 * 102 / 100
                // = 25 pixels. A max of zero makes the float quotient infinite, the int cast
                // saturates, and the clamp below yields a full bar.
                int percentage = (int) ((float) tile.getCurrentMana() / (float) tile.getMaxMana() * 100f);
                GL11.glColor4f(0.5F, 0.8F, 1F, 1F);
                // fill width follows the stored mana share
                RenderHelper.drawTexturedModalRect(field_147003_i + 47, field_147009_r + 85, 0, 0, 5, Math.min(percentage, 100) * 102 / 100, 5);
                // Resets the tint to white so later draws are not colored.
                GL11.glColor4f(1F, 1F, 1F, 1F);
            }
        } else {
            // Copies texture rows 0 to 76, then texture rows from 80 drawn directly below them,
            // dropping rows 77 to 79, so 77 + 107 = 184 pixels tall.
            func_73729_b(offsetX, offsetY, 0, 0, field_146999_f, 77);
            func_73729_b(offsetX, offsetY + 77, 0, 80, field_146999_f, 107);
        }
    }
}
