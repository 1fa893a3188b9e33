// Stand-in for Applied Energistics 2's IMEInventory: only what this mod uses.
package appeng.api.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.data.IAEStack;

public interface IMEInventory<T extends IAEStack<T>> {
	T injectItems(T input, Actionable type, BaseActionSource src);

	T extractItems(T request, Actionable mode, BaseActionSource src);

	StorageChannel getChannel();
}
