// Stand-in for the AE2 fork's IAdvancedCraftingProvider: a crafting provider whose pushPattern answers with a status code.
package appeng.apiext;

import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.crafting.ICraftingProviderHelper;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

public interface IAdvancedCraftingProvider {
	void provideCrafting(ICraftingProviderHelper craftingTracker);

	int pushPattern(ICraftingPatternDetails patternDetails, InventoryCrafting table);

	boolean isBusy();

	default ItemStack getCrafterIcon() {
		return null;
	}
}
