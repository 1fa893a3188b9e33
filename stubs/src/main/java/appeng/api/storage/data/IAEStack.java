// Stand-in for Applied Energistics 2's IAEStack: only what this mod uses.
package appeng.api.storage.data;

public interface IAEStack<T extends IAEStack<T>> {
	long getStackSize();

	T setStackSize(long stackSize);

	void add(T option);

	T copy();
}
