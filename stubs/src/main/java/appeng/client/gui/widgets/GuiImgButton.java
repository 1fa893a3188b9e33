// Stand-in for Applied Energistics 2's GuiImgButton: only what this mod uses.
package appeng.client.gui.widgets;

import net.minecraft.client.gui.GuiButton;

/**
 * The two enum arguments are ignored here; AE2 keeps and draws them.
 */
public class GuiImgButton extends GuiButton {
	public GuiImgButton(int x, int y, Enum idx, Enum val) {
		super(0, x, y, 16, 16, "");
	}

	public void setHalfSize(boolean halfSize) {
		field_146120_f = field_146121_g = halfSize ? 8 : 16;
	}
}
