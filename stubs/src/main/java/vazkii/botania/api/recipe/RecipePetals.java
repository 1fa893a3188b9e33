// Stand-in for Botania's RecipePetals: an output and unordered inputs (stacks or ore names).
package vazkii.botania.api.recipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class RecipePetals {
	private final ItemStack output;
	private final List<Object> inputs;

	public RecipePetals(ItemStack output, Object... inputs) {
		this.output = output;
		this.inputs = new ArrayList<>(Arrays.asList(inputs));
	}

	// Every stack in the inventory takes one input it matches; all inputs must be taken.
	public boolean matches(IInventory inv) {
		List<Object> missing = new ArrayList<>(inputs);
		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack stack = inv.func_70301_a(i);
			if (stack != null && !missing.remove(find(missing, stack))) return false;
		}
		return missing.isEmpty();
	}

	static Object find(List<Object> inputs, ItemStack stack) {
		for (Object input : inputs)
			if (matches(input, stack)) return input;
		return null;
	}

	static boolean matches(Object input, ItemStack stack) {
		if (input instanceof String) {
			for (ItemStack ore : OreDictionary.getOres((String) input))
				if (ore.func_77973_b() == stack.func_77973_b() && (ore.func_77960_j() == 32767 || ore.func_77960_j() == stack.func_77960_j())) return true;
			return false;
		}
		return input instanceof ItemStack && ((ItemStack) input).func_77969_a(stack);
	}

	public List<Object> getInputs() {
		return inputs;
	}

	public ItemStack getOutput() {
		return output;
	}
}
