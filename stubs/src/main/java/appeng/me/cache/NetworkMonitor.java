// Stand-in for Applied Energistics 2's NetworkMonitor: a real, unbounded list of stacks that inject/extract change.
package appeng.me.cache;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;
import appeng.util.item.ItemList;

public class NetworkMonitor<T extends IAEStack<T>> implements IMEMonitor<T> {
	private final ItemList<T> list = new ItemList<>();
	private final StorageChannel channel;

	public NetworkMonitor(StorageChannel channel) {
		this.channel = channel;
	}

	@Override
	public T injectItems(T input, Actionable mode, BaseActionSource src) {
		if (mode == Actionable.MODULATE) list.add(input);
		return null;
	}

	@Override
	public T extractItems(T request, Actionable mode, BaseActionSource src) {
		T found = list.findPrecise(request);
		if (found == null) return null;
		long n = Math.min(request.getStackSize(), found.getStackSize());
		if (mode == Actionable.MODULATE) list.add(request.copy().setStackSize(-n));
		return request.copy().setStackSize(n);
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
