// Stand-in for Thaumcraft 4's CrucibleRecipe: a catalyst and aspects that make an output.
package thaumcraft.api.crafting;

import net.minecraft.item.ItemStack;
import thaumcraft.api.aspects.AspectList;

public class CrucibleRecipe {
	public ItemStack recipeOutput;
	public Object catalyst;
	public AspectList aspects;
	public String key;

	public CrucibleRecipe(String researchKey, ItemStack result, Object catalyst, AspectList tags) {
		key = researchKey;
		recipeOutput = result;
		this.catalyst = catalyst;
		aspects = tags;
	}

	public ItemStack getRecipeOutput() {
		return recipeOutput;
	}
}
