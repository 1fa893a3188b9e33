// Stand-in for Avaritia's ExtremeShapedRecipe: matches its pattern anywhere in a 9x9 grid, also mirrored.
package fox.spiteful.avaritia.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ExtremeShapedRecipe implements IRecipe {
	private final int width, height;
	private final ItemStack[] input;
	private final ItemStack output;

	public ExtremeShapedRecipe(int width, int height, ItemStack[] input, ItemStack output) {
		this.width = width;
		this.height = height;
		this.input = input;
		this.output = output;
	}

	public boolean func_77569_a(InventoryCrafting inv, World world) {
		for (int dx = 0; dx <= 9 - width; dx++)
			for (int dy = 0; dy <= 9 - height; dy++)
				if (matchesAt(inv, dx, dy, false) || matchesAt(inv, dx, dy, true)) return true;
		return false;
	}

	private boolean matchesAt(InventoryCrafting inv, int dx, int dy, boolean mirror) {
		for (int x = 0; x < 9; x++) {
			for (int y = 0; y < 9; y++) {
				int rx = x - dx, ry = y - dy;
				ItemStack expected = null;
				if (rx >= 0 && ry >= 0 && rx < width && ry < height) expected = input[(mirror ? width - 1 - rx : rx) + ry * width];
				if (!ExtremeCraftingManager.matches(expected, inv.func_70301_a(x + y * 9))) return false;
			}
		}
		return true;
	}

	public ItemStack func_77572_b(InventoryCrafting inv) {
		return output.func_77946_l();
	}

	public int func_77570_a() {
		return width * height;
	}

	public ItemStack func_77571_b() {
		return output;
	}
}
