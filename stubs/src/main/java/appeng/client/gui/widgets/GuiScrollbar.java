// Stand-in for Applied Energistics 2's GuiScrollbar: only what this mod uses.
package appeng.client.gui.widgets;

public class GuiScrollbar {
	private int displayX;
	private int displayY;
	private int height = 16;
	private int pageSize = 1;
	private int maxScroll;
	private int minScroll;
	private int currentScroll;

	public GuiScrollbar setLeft(int v) {
		displayX = v;
		return this;
	}

	public GuiScrollbar setTop(int v) {
		displayY = v;
		return this;
	}

	public GuiScrollbar setHeight(int v) {
		height = v;
		return this;
	}

	public void setRange(int min, int max, int pageSize) {
		minScroll = min;
		maxScroll = Math.max(min, max);
		this.pageSize = pageSize;
		currentScroll = Math.max(minScroll, Math.min(maxScroll, currentScroll));
	}

	public int getCurrentScroll() {
		return currentScroll;
	}
}
