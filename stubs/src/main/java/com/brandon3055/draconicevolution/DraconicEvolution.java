// Stand-in for Draconic Evolution's mod class: only what this mod uses (the reaper enchantment is null until set).
package com.brandon3055.draconicevolution;

import net.minecraft.enchantment.Enchantment;

public class DraconicEvolution {
	public static Enchantment reaperEnchant;
}
