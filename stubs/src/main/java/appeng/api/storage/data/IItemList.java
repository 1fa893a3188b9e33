// Stand-in for Applied Energistics 2's IItemList: only what this mod uses.
package appeng.api.storage.data;

public interface IItemList<T extends IAEStack<T>> extends Iterable<T> {
	void add(T option);

	T findPrecise(T i);

	int size();

	boolean isEmpty();
}
