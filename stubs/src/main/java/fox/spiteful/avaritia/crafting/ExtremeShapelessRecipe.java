// Stand-in for Avaritia's ExtremeShapelessRecipe: every grid stack must use up one ingredient, and all must be used.
package fox.spiteful.avaritia.crafting;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ExtremeShapelessRecipe implements IRecipe {
	private final ItemStack output;
	private final List<ItemStack> input;

	public ExtremeShapelessRecipe(ItemStack output, List<ItemStack> input) {
		this.output = output;
		this.input = input;
	}

	public boolean func_77569_a(InventoryCrafting inv, World world) {
		List<ItemStack> left = new ArrayList<>(input);
		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack stack = inv.func_70301_a(i);
			if (stack == null) continue;
			int j = 0;
			while (j < left.size() && !ExtremeCraftingManager.matches(left.get(j), stack)) j++;
			if (j == left.size()) return false;
			left.remove(j);
		}
		return left.isEmpty();
	}

	public ItemStack func_77572_b(InventoryCrafting inv) {
		return output.func_77946_l();
	}

	public int func_77570_a() {
		return input.size();
	}

	public ItemStack func_77571_b() {
		return output;
	}
}
