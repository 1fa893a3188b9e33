// Stand-in for Applied Energistics 2's ICraftingProviderHelper: only what this mod uses.
package appeng.api.networking.crafting;

import appeng.apiext.IAdvancedCraftingProvider;

public interface ICraftingProviderHelper {
	void addCraftingOption(ICraftingMedium medium, ICraftingPatternDetails api);

	void addCraftingOption(IAdvancedCraftingProvider medium, ICraftingPatternDetails api);
}
