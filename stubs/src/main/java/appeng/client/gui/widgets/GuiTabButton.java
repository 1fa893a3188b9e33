// Stand-in for Applied Energistics 2's GuiTabButton: only what this mod uses.
package appeng.client.gui.widgets;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;

public class GuiTabButton extends GuiButton {
	public GuiTabButton(int x, int y, ItemStack ico, String message, RenderItem ir) {
		super(0, x, y, 22, 22, message);
	}

	public GuiTabButton(int x, int y, int ico, String message, RenderItem ir) {
		super(0, x, y, 22, 22, message);
	}

	/**
	 * Ignored here; AE2 uses it to choose the tab texture.
	 */
	public void setHideEdge(int hideEdge) {
	}
}
