// Stand-in for Botania's RecipeManaInfusion: one input (stack or ore name) turned into an output for mana.
package vazkii.botania.api.recipe;

import net.minecraft.item.ItemStack;

public class RecipeManaInfusion {
	private final ItemStack output;
	private final Object input;
	private final int mana;
	private boolean isAlchemy, isConjuration;

	public RecipeManaInfusion(ItemStack output, Object input, int mana) {
		this.output = output;
		this.input = input;
		this.mana = mana;
	}

	/**
	 * Botania's stack input of damage 32767 matches any damage; here damage must match exactly.
	 */
	public boolean matches(ItemStack stack) {
		return RecipePetals.matches(input, stack);
	}

	public void setAlchemy(boolean alchemy) {
		isAlchemy = alchemy;
	}

	public boolean isAlchemy() {
		return isAlchemy;
	}

	public void setConjuration(boolean conjuration) {
		isConjuration = conjuration;
	}

	public boolean isConjuration() {
		return isConjuration;
	}

	public ItemStack getOutput() {
		return output;
	}

	public int getManaToConsume() {
		return mana;
	}
}
