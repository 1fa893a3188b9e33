// Stand-in for Draconic Evolution's ModItems: only the items this mod uses.
package com.brandon3055.draconicevolution.common;

import net.minecraft.item.Item;

public class ModItems {
	public static Item dragonHeart = new Item().func_77655_b("dragonHeart");
	public static Item draconicCore = new Item().func_77655_b("draconicCore");
}
