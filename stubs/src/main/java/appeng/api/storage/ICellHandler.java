// Stand-in for Applied Energistics 2's ICellHandler: only what this mod uses.
package appeng.api.storage;

import net.minecraft.item.ItemStack;

public interface ICellHandler {
	boolean isCell(ItemStack is);

	IMEInventoryHandler getCellInventory(ItemStack is, ISaveProvider host, StorageChannel channel);

	int getStatusForCell(ItemStack is, IMEInventory handler);

	double cellIdleDrain(ItemStack is, IMEInventory handler);
}
