// Stand-in for Applied Energistics 2's IMEInventoryHandler: only what this mod uses.
package appeng.api.storage;

import appeng.api.storage.data.IAEStack;

public interface IMEInventoryHandler<T extends IAEStack<T>> extends IMEInventory<T> {
}
