// Stand-in for Thaumcraft 4's ThaumcraftApi: the crafting recipe registry as a plain list.
package thaumcraft.api;

import java.util.ArrayList;
import java.util.List;

public final class ThaumcraftApi {
	private static final List<Object> craftingRecipes = new ArrayList<>();

	public static List<Object> getCraftingRecipes() {
		return craftingRecipes;
	}
}
