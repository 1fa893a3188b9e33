// Stand-in for Applied Energistics 2's GridStorageCache: only what this mod uses.
package appeng.me.cache;

import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEFluidStack;
import appeng.api.storage.data.IAEItemStack;
import appeng.me.Grid;

public class GridStorageCache implements IStorageGrid {
	private final NetworkMonitor<IAEItemStack> items;
	private final NetworkMonitor<IAEFluidStack> fluids;

	public GridStorageCache(Grid grid) {
		items = new NetworkMonitor<>(StorageChannel.ITEMS, grid);
		fluids = new NetworkMonitor<>(StorageChannel.FLUIDS, grid);
	}

	@Override
	public IMEMonitor<IAEItemStack> getItemInventory() {
		return items;
	}

	@Override
	public IMEMonitor<IAEFluidStack> getFluidInventory() {
		return fluids;
	}
}
