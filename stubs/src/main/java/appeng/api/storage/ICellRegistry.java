// Stand-in for Applied Energistics 2's ICellRegistry: only what this mod uses.
package appeng.api.storage;

import net.minecraft.item.ItemStack;

public interface ICellRegistry {
	void addCellHandler(ICellHandler handler);

	boolean isCellHandled(ItemStack is);

	ICellHandler getHandler(ItemStack is);
}
