// Stand-in for Applied Energistics 2's GuiText: only what this mod uses.
package appeng.core.localization;

import net.minecraft.util.StatCollector;

public enum GuiText {
	inventory, Terminal, PatternTerminal, CraftingStatus, InvalidPattern, Crafts, And, With;

	public String getLocal() {
		return StatCollector.func_74838_a("gui.appliedenergistics2." + name());
	}
}
