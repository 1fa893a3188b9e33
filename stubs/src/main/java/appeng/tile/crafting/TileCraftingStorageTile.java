// Stand-in for Applied Energistics 2's TileCraftingStorageTile: only what this mod uses.
package appeng.tile.crafting;

public abstract class TileCraftingStorageTile extends TileCraftingTile {
	@Override
	public boolean isAccelerator() {
		return false;
	}

	@Override
	public boolean isStorage() {
		return true;
	}

	@Override
	public boolean isStatus() {
		return false;
	}

	@Override
	public int acceleratorValue() {
		return 0;
	}

	public abstract long getStorageBytes();
}
