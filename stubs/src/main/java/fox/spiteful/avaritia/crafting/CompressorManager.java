// Stand-in for Avaritia's CompressorManager: a plain recipe list; only what this mod uses.
package fox.spiteful.avaritia.crafting;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

public class CompressorManager {
	private static final List<CompressorRecipe> recipes = new ArrayList<>();

	public static CompressorRecipe addRecipe(ItemStack output, int cost, Object ingredient) {
		CompressorRecipe recipe = new CompressorRecipe(output, cost, ingredient);
		recipes.add(recipe);
		return recipe;
	}

	public static List<CompressorRecipe> getRecipes() {
		return recipes;
	}
}
