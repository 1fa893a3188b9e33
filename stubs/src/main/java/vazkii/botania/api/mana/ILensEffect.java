// Stand-in for Botania's ILensEffect: only what this mod uses.
package vazkii.botania.api.mana;

import net.minecraft.item.ItemStack;

public interface ILensEffect {
	void apply(ItemStack stack, BurstProperties props);
}
