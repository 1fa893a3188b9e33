// Stand-in for Applied Energistics 2's ItemRepo: only what this mod uses.
package appeng.client.me;

import appeng.api.storage.data.IAEItemStack;
import appeng.client.gui.widgets.GuiScrollbar;
import appeng.util.Platform;
import appeng.util.item.ItemList;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

public class ItemRepo {
	private final ItemList<IAEItemStack> list = new ItemList<>();
	private final List<IAEItemStack> view = new ArrayList<>();
	private final GuiScrollbar src;
	private int rowSize = 9;
	private String searchString = "";

	public ItemRepo(GuiScrollbar src) {
		this.src = src;
	}

	public IAEItemStack getReferenceItem(int idx) {
		idx += src.getCurrentScroll() * rowSize;
		return idx < view.size() ? view.get(idx) : null;
	}

	public void postUpdate(IAEItemStack is) {
		IAEItemStack st = list.findPrecise(is);
		list.add(is.copy().setStackSize(is.getStackSize() - (st == null ? 0 : st.getStackSize())));
	}

	/**
	 * Ignores the view-cell stacks here; AE2 builds its filter from them.
	 */
	public void setViewCell(ItemStack[] list) {
		updateView();
	}

	/**
	 * Keeps list order here, unlike AE2, which sorts the view.
	 */
	public void updateView() {
		view.clear();
		for (IAEItemStack is : list) if (Platform.getItemDisplayName(is).toLowerCase().contains(searchString.toLowerCase())) view.add(is);
	}

	public int size() {
		return view.size();
	}

	public void setRowSize(int rowSize) {
		this.rowSize = rowSize;
	}

	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}
}
