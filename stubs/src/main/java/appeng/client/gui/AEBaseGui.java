// Stand-in for Applied Energistics 2's AEBaseGui: only what this mod uses; drawing is a no-op here.
package appeng.client.gui;

import appeng.client.gui.widgets.GuiScrollbar;
import appeng.client.me.InternalSlotME;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

public abstract class AEBaseGui extends GuiContainer {
	private final List<InternalSlotME> meSlots = new ArrayList<>();
	private final GuiScrollbar myScrollBar = new GuiScrollbar();

	public AEBaseGui(Container container) {
		super(container);
	}

	@Override
	protected void func_146976_a(float f, int x, int y) {
		drawBG(field_147003_i, field_147009_r, x, y);
	}

	@Override
	protected void func_146979_b(int x, int y) {
		drawFG(field_147003_i, field_147009_r, x, y);
	}

	public abstract void drawFG(int offsetX, int offsetY, int mouseX, int mouseY);

	public abstract void drawBG(int offsetX, int offsetY, int mouseX, int mouseY);

	protected boolean isSubGui() {
		return false;
	}

	/**
	 * This stub always returns its argument; AE2 gives the inventory's custom name when one is
	 * set.
	 */
	protected String getGuiDisplayName(String in) {
		return in;
	}

	protected List<InternalSlotME> getMeSlots() {
		return meSlots;
	}

	protected GuiScrollbar getScrollBar() {
		return myScrollBar;
	}
}
