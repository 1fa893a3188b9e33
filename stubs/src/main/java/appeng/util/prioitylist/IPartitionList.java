// Stand-in for Applied Energistics 2's IPartitionList: only what this mod uses.
package appeng.util.prioitylist;

import appeng.api.storage.data.IAEStack;

public interface IPartitionList<T extends IAEStack<T>> {
	boolean isListed(T input);
}
