// Stand-in for Applied Energistics 2's GuiScrollbar: only what this mod uses; its placement is for drawing, a no-op here.
package appeng.client.gui.widgets;

public class GuiScrollbar {
	private int maxScroll;
	private int minScroll;
	private int currentScroll;

	public GuiScrollbar setLeft(int v) {
		return this;
	}

	public GuiScrollbar setTop(int v) {
		return this;
	}

	public GuiScrollbar setHeight(int v) {
		return this;
	}

	/**
	 * pageSize is ignored here; AE2 keeps it for wheel paging.
	 */
	public void setRange(int min, int max, int pageSize) {
		minScroll = min;
		maxScroll = Math.max(min, max);
		currentScroll = Math.max(minScroll, Math.min(maxScroll, currentScroll));
	}

	public int getCurrentScroll() {
		return currentScroll;
	}
}
