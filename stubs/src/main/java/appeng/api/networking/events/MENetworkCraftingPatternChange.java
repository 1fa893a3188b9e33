// Stand-in for Applied Energistics 2's MENetworkCraftingPatternChange: only what this mod uses.
package appeng.api.networking.events;

import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingProvider;
import appeng.apiext.IAdvancedCraftingProvider;

public class MENetworkCraftingPatternChange extends MENetworkEvent {
	public final Object provider;
	public final IGridNode node;

	public MENetworkCraftingPatternChange(ICraftingProvider p, IGridNode n) {
		provider = p;
		node = n;
	}

	public MENetworkCraftingPatternChange(IAdvancedCraftingProvider p, IGridNode n) {
		provider = p;
		node = n;
	}
}
