// Stand-in for Draconic Evolution's ModItems: only the items this mod uses.
package com.brandon3055.draconicevolution.common;

import net.minecraft.item.Item;

public class ModItems {
	public static Item dragonHeart = new Item().func_77655_b("dragonHeart");
	public static Item draconicCore = new Item().func_77655_b("draconicCore");
	public static Item wyvernCore = new Item().func_77655_b("wyvernCore");
	public static Item awakenedCore = new Item().func_77655_b("awakenedCore");
	public static Item chaoticCore = new Item().func_77655_b("chaoticCore");
	// A mob soul names its entity under "Name" in the stack's tag.
	public static Item mobSoul = new Item().func_77655_b("mobSoul");
}
