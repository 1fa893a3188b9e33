// Stand-in for Avaritia's ExtremeCraftingManager: a list of 9x9 shaped and shapeless recipes; only what this mod uses.
package fox.spiteful.avaritia.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ExtremeCraftingManager {
	private static final ExtremeCraftingManager instance = new ExtremeCraftingManager();
	private final List<IRecipe> recipes = new ArrayList<>();

	public static ExtremeCraftingManager getInstance() {
		return instance;
	}

	public List getRecipeList() {
		return recipes;
	}

	// Rows of the pattern first, then pairs of a character and an ItemStack, Item or Block.
	public ExtremeShapedRecipe addRecipe(ItemStack output, Object... params) {
		List<String> rows = new ArrayList<>();
		int i = 0;
		while (params[i] instanceof String) rows.add((String) params[i++]);
		Map<Character, ItemStack> keys = new HashMap<>();
		for (; i < params.length; i += 2) keys.put((Character) params[i], toStack(params[i + 1]));
		int width = rows.get(0).length();
		ItemStack[] input = new ItemStack[width * rows.size()];
		for (int k = 0; k < input.length; k++) input[k] = keys.get(rows.get(k / width).charAt(k % width));
		ExtremeShapedRecipe recipe = new ExtremeShapedRecipe(width, rows.size(), input, output);
		recipes.add(recipe);
		return recipe;
	}

	public ExtremeShapelessRecipe addShapelessRecipe(ItemStack output, Object... params) {
		List<ItemStack> input = new ArrayList<>();
		for (Object o : params) input.add(toStack(o));
		ExtremeShapelessRecipe recipe = new ExtremeShapelessRecipe(output, input);
		recipes.add(recipe);
		return recipe;
	}

	private static ItemStack toStack(Object o) {
		// An Item matches any damage here; vanilla's recipe helpers give an Item damage 0.
		if (o instanceof Item) return new ItemStack((Item) o, 1, 32767);
		if (o instanceof Block) return new ItemStack((Block) o, 1, 32767);
		return ((ItemStack) o).func_77946_l();
	}

	// A recipe stack of damage 32767 matches any damage.
	static boolean matches(ItemStack recipe, ItemStack stack) {
		if (recipe == null || stack == null) return recipe == stack;
		return recipe.func_77973_b() == stack.func_77973_b() && (recipe.func_77960_j() == 32767 || recipe.func_77960_j() == stack.func_77960_j());
	}
}
