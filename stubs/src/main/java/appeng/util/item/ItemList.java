// Stand-in for Applied Energistics 2's ItemList: only what this mod uses.
package appeng.util.item;

import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ItemList<T extends IAEStack<T>> implements IItemList<T> {
	private final Map<T, T> records = new LinkedHashMap<>();

	@Override
	public void add(T option) {
		if (option == null) return;
		T st = records.get(option);
		if (st == null) {
			// Records at or below zero are dropped or never added here; AE2 keeps them and skips
			// them when iterating.
			if (option.getStackSize() > 0) records.put(option, option.copy());
		} else {
			st.add(option);
			if (st.getStackSize() <= 0) records.remove(st);
		}
	}

	@Override
	public T findPrecise(T i) {
		return i == null ? null : records.get(i);
	}

	@Override
	public int size() {
		return records.size();
	}

	@Override
	public boolean isEmpty() {
		return records.isEmpty();
	}

	@Override
	public Iterator<T> iterator() {
		return records.values().iterator();
	}
}
