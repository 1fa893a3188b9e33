// Stand-in for Applied Energistics 2's TileCraftingTile: only what this mod uses.
package appeng.tile.crafting;

import appeng.tile.grid.AENetworkTile;

public abstract class TileCraftingTile extends AENetworkTile {
	public abstract boolean isAccelerator();

	public abstract boolean isStorage();

	public abstract boolean isStatus();

	public abstract int acceleratorValue();
}
