// Stand-in for Applied Energistics 2's ICraftingMedium: only what this mod uses.
package appeng.api.networking.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

public interface ICraftingMedium {
	boolean pushPattern(ICraftingPatternDetails patternDetails, InventoryCrafting table);

	boolean isBusy();

	default ItemStack getCrafterIcon() {
		return null;
	}
}
