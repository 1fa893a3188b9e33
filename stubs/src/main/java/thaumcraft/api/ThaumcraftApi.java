// Stand-in for Thaumcraft 4's ThaumcraftApi: the crafting recipe registry as a plain list, and object aspects by item and damage.
package thaumcraft.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.item.ItemStack;
import thaumcraft.api.aspects.AspectList;

public final class ThaumcraftApi {
	private static final List<Object> craftingRecipes = new ArrayList<>();

	public static List<Object> getCraftingRecipes() {
		return craftingRecipes;
	}

	public static final Map<List<Object>, AspectList> objectTags = new HashMap<>();

	public static void registerObjectTag(ItemStack item, AspectList aspects) {
		objectTags.put(Arrays.asList(item.func_77973_b(), item.func_77960_j()), aspects);
	}
}
