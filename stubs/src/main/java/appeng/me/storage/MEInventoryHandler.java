// Stand-in for Applied Energistics 2's MEInventoryHandler: only what this mod uses.
package appeng.me.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEStack;

public class MEInventoryHandler<T extends IAEStack<T>> implements IMEInventoryHandler<T> {
	private final IMEInventory<T> internal;
	private final StorageChannel channel;
	private int myPriority;

	public MEInventoryHandler(IMEInventory<T> i, StorageChannel channel) {
		internal = i;
		this.channel = channel;
	}

	public IMEInventory<T> getInternal() {
		return internal;
	}

	public int getPriority() {
		return myPriority;
	}

	public void setPriority(int myPriority) {
		this.myPriority = myPriority;
	}

	/**
	 * Passes straight through; the real handler first checks its access and partition settings and
	 * can refuse.
	 */
	@Override
	public T injectItems(T input, Actionable type, BaseActionSource src) {
		return internal.injectItems(input, type, src);
	}

	@Override
	public T extractItems(T request, Actionable type, BaseActionSource src) {
		return internal.extractItems(request, type, src);
	}

	@Override
	public StorageChannel getChannel() {
		return channel;
	}
}
