// Stand-in for Botania's HUDHandler: drawing is a no-op here.
package vazkii.botania.client.core.handler;

import net.minecraft.client.gui.ScaledResolution;

public final class HUDHandler {
	public static void drawSimpleManaHUD(int color, int mana, int maxMana, String name, ScaledResolution res) {
	}
}
