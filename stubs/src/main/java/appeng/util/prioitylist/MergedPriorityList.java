// Stand-in for Applied Energistics 2's MergedPriorityList: only what this mod uses.
package appeng.util.prioitylist;

import appeng.api.storage.data.IAEStack;

public final class MergedPriorityList<T extends IAEStack<T>> implements IPartitionList<T> {
	@Override
	public boolean isListed(T input) {
		// Every stack passes here, while AE2 checks its lists.
		return true;
	}
}
