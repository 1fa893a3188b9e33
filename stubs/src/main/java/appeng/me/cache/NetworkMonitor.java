// Stand-in for Applied Energistics 2's NetworkMonitor: the cells of the grid's ICellProvider machines first, then a real, unbounded list of stacks that inject/extract change.
package appeng.me.cache;

import appeng.api.config.Actionable;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.ICellProvider;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;
import appeng.me.Grid;
import appeng.util.item.ItemList;
import java.util.ArrayList;
import java.util.List;

public class NetworkMonitor<T extends IAEStack<T>> implements IMEMonitor<T> {
	private final ItemList<T> list = new ItemList<>();
	private final StorageChannel channel;
	private final Grid grid;

	public NetworkMonitor(StorageChannel channel, Grid grid) {
		this.channel = channel;
		this.grid = grid;
	}

	@SuppressWarnings("unchecked")
	private List<IMEInventoryHandler<T>> cells() {
		List<IMEInventoryHandler<T>> cells = new ArrayList<>();
		for (IGridNode n : grid.getNodes()) if (n.getMachine() instanceof ICellProvider) cells.addAll((List) ((ICellProvider) n.getMachine()).getCellArray(channel));
		return cells;
	}

	@Override
	public T injectItems(T input, Actionable mode, BaseActionSource src) {
		for (IMEInventoryHandler<T> cell : cells()) if (input != null) input = cell.injectItems(input, mode, src);
		if (input != null && mode == Actionable.MODULATE) list.add(input);
		// Always null, so every injection counts as fully accepted; the real monitor returns what
		// its storage could not take.
		return null;
	}

	@Override
	public T extractItems(T request, Actionable mode, BaseActionSource src) {
		long n = 0;
		for (IMEInventoryHandler<T> cell : cells()) {
			T got = n < request.getStackSize() ? cell.extractItems(request.copy().setStackSize(request.getStackSize() - n), mode, src) : null;
			if (got != null) n += got.getStackSize();
		}
		T found = list.findPrecise(request);
		if (found != null) {
			long m = Math.min(request.getStackSize() - n, found.getStackSize());
			if (mode == Actionable.MODULATE) list.add(request.copy().setStackSize(-m));
			n += m;
		}
		return n == 0 ? null : request.copy().setStackSize(n);
	}

	@Override
	public StorageChannel getChannel() {
		return channel;
	}

	@Override
	public IItemList<T> getStorageList() {
		return list;
	}
}
