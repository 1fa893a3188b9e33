// Stand-in for Applied Energistics 2's CraftingGridCache: collects the crafting options the grid's providers offer.
package appeng.me.cache;

import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingMedium;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.crafting.ICraftingProvider;
import appeng.api.networking.crafting.ICraftingProviderHelper;
import appeng.apiext.IAdvancedCraftingProvider;
import appeng.me.Grid;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CraftingGridCache implements ICraftingProviderHelper {
	private final Grid grid;
	public final Map<ICraftingPatternDetails, List<Object>> craftingMethods = new LinkedHashMap<>();

	public CraftingGridCache(Grid g) {
		grid = g;
	}

	public void updatePatterns() {
		craftingMethods.clear();
		for (IGridNode n : grid.getNodes()) {
			if (n.getMachine() instanceof ICraftingProvider) ((ICraftingProvider) n.getMachine()).provideCrafting(this);
			else if (n.getMachine() instanceof IAdvancedCraftingProvider) ((IAdvancedCraftingProvider) n.getMachine()).provideCrafting(this);
		}
	}

	@Override
	public void addCraftingOption(ICraftingMedium medium, ICraftingPatternDetails api) {
		craftingMethods.computeIfAbsent(api, k -> new ArrayList<>()).add(medium);
	}

	@Override
	public void addCraftingOption(IAdvancedCraftingProvider medium, ICraftingPatternDetails api) {
		craftingMethods.computeIfAbsent(api, k -> new ArrayList<>()).add(medium);
	}
}
