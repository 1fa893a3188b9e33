// Stand-in for Minecraft 1.7.10's Items: plain items for the fields this mod uses.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item field_151079_bi = new Item().func_77655_b("enderPearl").func_77625_d(16);
}
