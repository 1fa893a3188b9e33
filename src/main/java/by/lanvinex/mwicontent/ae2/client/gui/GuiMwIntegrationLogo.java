package by.lanvinex.mwicontent.ae2.client.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

/**
 * Draws the mod logo strip on top of a screen. The offsets are taken from the screen centre; with
 * dy = -ySize / 2 the strip sits right above the panel.
 */
public final class GuiMwIntegrationLogo {
    private static final ResourceLocation LOGO_TEXTURE = new ResourceLocation("mwi", "textures/gui/logo.png");
    private static final int LOGO_WIDTH = 194;
    private static final int LOGO_HEIGHT = 16;

    private GuiMwIntegrationLogo() {
    }

    public static void drawLogoMwIntegration(GuiScreen gui, int dx, int dy) {
        gui.field_146297_k.field_71446_o.func_110577_a(LOGO_TEXTURE);
        // Centred horizontally and placed so its bottom edge is dy below the screen centre: with a
        // 184 panel and dy = -92, the strip ends where the panel starts.
        gui.func_73729_b(gui.field_146294_l / 2 - LOGO_WIDTH / 2 + dx, gui.field_146295_m / 2 + dy - LOGO_HEIGHT, 0, 0, LOGO_WIDTH, LOGO_HEIGHT);
    }
}
