// Stand-in for IC2's DrawUtil: drawing is a no-op here.
package ic2.core.util;

import net.minecraft.util.IIcon;

public class DrawUtil {
	public static void drawRepeated(IIcon icon, double x, double y, double width, double height, double z) {
	}
}
