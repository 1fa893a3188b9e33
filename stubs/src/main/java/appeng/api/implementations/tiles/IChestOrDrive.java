// Stand-in for Applied Energistics 2's IChestOrDrive: only what this mod uses.
package appeng.api.implementations.tiles;

import appeng.api.storage.ICellContainer;

public interface IChestOrDrive extends ICellContainer {
	int getCellCount();

	int getCellStatus(int slot);

	boolean isPowered();

	boolean isCellBlinking(int slot);
}
