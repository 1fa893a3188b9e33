// Stand-in for Applied Energistics 2's ICellProvider: only what this mod uses.
package appeng.api.storage;

import java.util.List;

public interface ICellProvider {
	List<IMEInventoryHandler> getCellArray(StorageChannel channel);

	int getPriority();
}
