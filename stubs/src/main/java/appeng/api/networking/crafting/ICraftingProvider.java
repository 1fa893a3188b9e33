// Stand-in for Applied Energistics 2's ICraftingProvider: only what this mod uses.
package appeng.api.networking.crafting;

public interface ICraftingProvider extends ICraftingMedium {
	void provideCrafting(ICraftingProviderHelper craftingTracker);
}
