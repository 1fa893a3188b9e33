// Stand-in for Applied Energistics 2's ICellContainer: only what this mod uses.
package appeng.api.storage;

import appeng.api.networking.security.IActionHost;

public interface ICellContainer extends IActionHost, ICellProvider, ISaveProvider {
	void blinkCell(int slot);
}
