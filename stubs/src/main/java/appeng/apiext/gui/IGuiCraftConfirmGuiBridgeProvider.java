// Stand-in for the AE2 fork's IGuiCraftConfirmGuiBridgeProvider: only what this mod uses.
package appeng.apiext.gui;

import appeng.core.sync.GuiBridge;

public interface IGuiCraftConfirmGuiBridgeProvider {
	GuiBridge getGuiBridge();
}
