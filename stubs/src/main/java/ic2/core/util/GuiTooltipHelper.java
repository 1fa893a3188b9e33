// Stand-in for IC2's GuiTooltipHelper: drawing is a no-op here.
package ic2.core.util;

public class GuiTooltipHelper {
	public static void drawAreaTooltip(int mouseX, int mouseY, String tooltip, int minX, int minY, int maxX, int maxY) {
	}
}
