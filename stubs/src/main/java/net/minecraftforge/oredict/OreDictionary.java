// Stand-in for Forge's OreDictionary: stacks kept by ore name.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;

public class OreDictionary {
	private static final Map<String, ArrayList<ItemStack>> ORES = new HashMap<>();

	public static void registerOre(String name, ItemStack ore) {
		getOres(name).add(ore.func_77946_l());
	}

	public static ArrayList<ItemStack> getOres(String name) {
		return ORES.computeIfAbsent(name, n -> new ArrayList<>());
	}
}
