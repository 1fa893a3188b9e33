// Stand-in for Botania's RecipeElvenTrade: an output and unordered inputs (stacks or ore names).
package vazkii.botania.api.recipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.item.ItemStack;

public class RecipeElvenTrade {
	private final ItemStack output;
	private final List<Object> inputs;

	public RecipeElvenTrade(ItemStack output, Object... inputs) {
		this.output = output;
		this.inputs = new ArrayList<>(Arrays.asList(inputs));
	}

	// Each stack may take one input it matches; stacks matching nothing are passed over. With remove,
	// one item of each stack used is taken.
	public boolean matches(List<ItemStack> stacks, boolean remove) {
		List<Object> missing = new ArrayList<>(inputs);
		List<ItemStack> used = new ArrayList<>();
		for (ItemStack stack : stacks) {
			if (stack == null || missing.isEmpty()) continue;
			if (missing.remove(RecipePetals.find(missing, stack))) used.add(stack);
		}
		if (remove && missing.isEmpty()) for (ItemStack stack : used) stack.field_77994_a--;
		return missing.isEmpty();
	}

	public List<Object> getInputs() {
		return inputs;
	}

	public ItemStack getOutput() {
		return output;
	}
}
