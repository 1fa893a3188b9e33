// Stand-in for Applied Energistics 2's GuiHostType: only what this mod uses.
package appeng.core.sync;

public enum GuiHostType {
	WORLD
}
