// Stand-in for Applied Energistics 2's BasicCellHandler: the cell handler for IStorageCell items, whose item inventory is a CellInventory.
package appeng.core.features.registries.cell;

import appeng.api.implementations.items.IStorageCell;
import appeng.api.storage.ICellHandler;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.ISaveProvider;
import appeng.api.storage.StorageChannel;
import appeng.me.storage.CellInventory;
import appeng.me.storage.MEInventoryHandler;
import net.minecraft.item.ItemStack;

public class BasicCellHandler implements ICellHandler {
	@Override
	public boolean isCell(ItemStack is) {
		return is != null && is.func_77973_b() instanceof IStorageCell;
	}

	@Override
	public IMEInventoryHandler getCellInventory(ItemStack is, ISaveProvider host, StorageChannel channel) {
		return channel == StorageChannel.ITEMS && isCell(is) ? new MEInventoryHandler<>(new CellInventory(is, host), channel) : null;
	}

	// A CellInventory never fills, so a cell in a drive is always green (1).
	@Override
	public int getStatusForCell(ItemStack is, IMEInventory handler) {
		return 1;
	}

	@Override
	public double cellIdleDrain(ItemStack is, IMEInventory handler) {
		return ((IStorageCell) is.func_77973_b()).getIdleDrain();
	}
}
