// Stand-in for Botania's ModItems: plain items for the ones this mod uses.
package vazkii.botania.common.item;

import net.minecraft.item.Item;

public final class ModItems {
	/**
	 * A plain Item here; Botania's own has metadata subtypes.
	 */
	public static Item manaResource = new Item();
}
