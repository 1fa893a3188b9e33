/*
 * Second accelerator tier, built like the first but with only three values, so metadata 3 falls
 * back to the first value.
 */
package by.lanvinex.mwicontent.ae2.tile;

import appeng.tile.crafting.TileCraftingTile;

import by.lanvinex.mwicontent.ae2.ContentAE2;

import net.minecraft.item.ItemStack;

public class TileCraftingAcceleratorTier2 extends TileCraftingTile {

	public static final int[] ACCELERATION_VALUES = new int[] {1024, 4096, 999999};

	@Override
	public boolean isAccelerator() {
		return true;
	}

	@Override
	public boolean isStorage() {
		return false;
	}

	@Override
	public boolean isStatus() {
		return false;
	}

	@Override
	public int acceleratorValue () {
		if (field_145850_b == null) return 0;
		// Example: meta 3 gives 3 & 3 = 3, which is past the three entries, so 1024 is returned;
		// meta 2 gives 999999.
		int meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e) & 3;
		return meta > -1 && meta < ACCELERATION_VALUES.length ? ACCELERATION_VALUES[meta] : ACCELERATION_VALUES[0];
	}

	@Override
	protected ItemStack getItemFromTile(Object te) {
		switch (acceleratorValue()) {
			// Case 0 is the value acceleratorValue returns when there is no world.
			case 1024: case 0: return new ItemStack(ContentAE2.blockCraftingAcceleratorTier2, 1, 0);
			case 4096: return new ItemStack(ContentAE2.blockCraftingAcceleratorTier2, 1, 1);
			case 999999: return new ItemStack(ContentAE2.blockCraftingAcceleratorTier2, 1, 2);
		}
		return super.getItemFromTile(te);
	}

}
