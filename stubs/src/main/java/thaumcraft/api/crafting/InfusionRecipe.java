// Stand-in for Thaumcraft 4's InfusionRecipe: a central input, components and aspects that make an output.
package thaumcraft.api.crafting;

import net.minecraft.item.ItemStack;
import thaumcraft.api.aspects.AspectList;

public class InfusionRecipe {
	public AspectList aspects;
	public String research;
	public int instability;
	public ItemStack recipeInput;
	public ItemStack[] components;
	protected Object recipeOutput;

	public InfusionRecipe(String research, Object output, int instability, AspectList aspects, ItemStack input, ItemStack[] components) {
		this.research = research;
		recipeOutput = output;
		this.instability = instability;
		this.aspects = aspects;
		recipeInput = input;
		this.components = components;
	}

	public Object getRecipeOutput() {
		return recipeOutput;
	}

	public ItemStack getRecipeInput() {
		return recipeInput;
	}

	// Same item and damage (32767 in the second stack takes any damage), and the tags of the second
	// stack, if any, equal those of the first. Fuzzy (ore dictionary) matching is not rebuilt.
	public static boolean areItemStacksEqual(ItemStack stack0, ItemStack stack1, boolean fuzzy) {
		if (stack0 == null || stack1 == null) return stack0 == stack1;
		return stack0.func_77973_b() == stack1.func_77973_b() && (stack0.func_77960_j() == stack1.func_77960_j() || stack1.func_77960_j() == 32767)
				&& (!stack1.func_77942_o() || ItemStack.func_77970_a(stack0, stack1));
	}
}
