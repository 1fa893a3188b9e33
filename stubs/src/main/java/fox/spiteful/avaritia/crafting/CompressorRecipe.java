// Stand-in for Avaritia's CompressorRecipe: only what this mod uses.
package fox.spiteful.avaritia.crafting;

import net.minecraft.item.ItemStack;

public class CompressorRecipe {
	private final ItemStack output;
	private final int cost;
	private final Object ingredient;

	public CompressorRecipe(ItemStack output, int cost, Object ingredient) {
		this.output = output;
		this.cost = cost;
		this.ingredient = ingredient;
	}

	public ItemStack getOutput() {
		return output.func_77946_l();
	}

	public int getCost() {
		return cost;
	}

	public Object getIngredient() {
		return ingredient;
	}
}
