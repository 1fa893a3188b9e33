/*
 * Crafting storage block whose capacity is chosen from BYTES by the low two metadata bits; the
 * dropped item's metadata is worked back out from that capacity.
 */
package by.lanvinex.mwicontent.ae2.tile;

import appeng.tile.crafting.TileCraftingStorageTile;

import by.lanvinex.mwicontent.ae2.ContentAE2;

import net.minecraft.item.ItemStack;

public class TileCraftingStorage extends TileCraftingStorageTile {

	public static final int[] BYTES = new int[] {
			262144, 1048576, 4194304, 16777216
	};

	@Override
	public long getStorageBytes() {
		// Gives 0 when there is no world or the tile is not loaded; otherwise meta & 3 always
		// indexes one of the four sizes.
		return field_145850_b == null || notLoaded() ? 0 : BYTES[field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e) & 3];
	}

	@Override
	protected ItemStack getItemFromTile(Object te) {
		// The cast binds before the shift, and the bytes come from te: 262144 >> 10 = 256 gives
		// meta 0, and 16777216 >> 10 = 16384 gives meta 3; a capacity of 0 matches no case and
		// goes to super.
		switch ((int) ((TileCraftingStorageTile)te).getStorageBytes() >> 10) {
			case 256: return new ItemStack(ContentAE2.blockCraftingStorage, 1, 0);
			case 1024: return new ItemStack(ContentAE2.blockCraftingStorage, 1, 1);
			case 4096: return new ItemStack(ContentAE2.blockCraftingStorage, 1, 2);
			case 16384: return new ItemStack(ContentAE2.blockCraftingStorage, 1, 3);
		}
		return super.getItemFromTile(te);
	}
}
