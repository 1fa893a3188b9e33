// Stand-in for Applied Energistics 2's IMEMonitor: only what this mod uses.
package appeng.api.storage;

import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;

public interface IMEMonitor<T extends IAEStack<T>> extends IMEInventoryHandler<T> {
	IItemList<T> getStorageList();
}
