// Stand-in for Minecraft 1.7.10's ItemEnchantedBook: only what this mod uses.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagList;

public class ItemEnchantedBook extends Item {
	public NBTTagList func_92110_g(ItemStack stack) {
		return stack.field_77990_d == null ? new NBTTagList() : stack.field_77990_d.func_150295_c("StoredEnchantments", 10);
	}
}
