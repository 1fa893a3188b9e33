/*
 * Crafting CPU accelerator whose speed comes from the low two bits of its block metadata, used as
 * an index into ACCELERATION_VALUES; the dropped item gets back the metadata that matches that
 * speed.
 */
package by.lanvinex.mwicontent.ae2.tile;

import appeng.tile.crafting.TileCraftingTile;

import by.lanvinex.mwicontent.ae2.ContentAE2;

import net.minecraft.item.ItemStack;

public class TileCraftingAcceleratorTier1 extends TileCraftingTile {

	public static final int[] ACCELERATION_VALUES = new int[] {
			4, 16, 64, 256
	};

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
		// With no world the value is 0, which getItemFromTile maps to metadata 0.
		if (field_145850_b == null) return 0;
		// Masking with 3 keeps the index within 0..3, so it always fits the four entries; for
		// example, meta 6 gives 6 & 3 = 2 and a value of 64.
		int meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e) & 3;
		return meta > -1 && meta < ACCELERATION_VALUES.length ? ACCELERATION_VALUES[meta] : ACCELERATION_VALUES[0];
	}

	@Override
	protected ItemStack getItemFromTile(Object te) {
		switch (acceleratorValue()) {
			case 4: case 0: return new ItemStack(ContentAE2.blockCraftingAcceleratorTier1, 1, 0);
			case 16: return new ItemStack(ContentAE2.blockCraftingAcceleratorTier1, 1, 1);
			case 64: return new ItemStack(ContentAE2.blockCraftingAcceleratorTier1, 1, 2);
			case 256: return new ItemStack(ContentAE2.blockCraftingAcceleratorTier1, 1, 3);
		}
		return super.getItemFromTile(te);
	}
}
