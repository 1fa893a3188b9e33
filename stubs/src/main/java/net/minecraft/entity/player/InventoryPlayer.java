// Stand-in for Minecraft 1.7.10's InventoryPlayer: 36 main slots, 4 armor slots and the stack held by the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
	public ItemStack[] field_70462_a = new ItemStack[36];
	public ItemStack[] field_70460_b = new ItemStack[4];
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack field_70457_g;

	public InventoryPlayer(EntityPlayer player) {
		field_70458_d = player;
	}

	public ItemStack func_70448_g() {
		return field_70462_a[field_70461_c];
	}

	public ItemStack func_70445_o() {
		return field_70457_g;
	}

	public void func_70437_b(ItemStack stack) {
		field_70457_g = stack;
	}

	/**
	 * Damaged stacks get no special path here; Minecraft puts a whole damaged stack into the first
	 * empty slot.
	 */
	public boolean func_70441_a(ItemStack stack) {
		if (stack == null || stack.field_77994_a == 0) return false;
		int before = stack.field_77994_a;
		for (int pass = 0; pass < 2 && stack.field_77994_a > 0; pass++) {
			for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
				ItemStack target = field_70462_a[i];
				if (pass == 0 && target != null && target.func_77969_a(stack) && ItemStack.func_77970_a(target, stack)) {
					int n = Math.min(stack.field_77994_a, Math.min(target.func_77976_d(), func_70297_j_()) - target.field_77994_a);
					if (n > 0) {
						target.field_77994_a += n;
						stack.field_77994_a -= n;
					}
				} else if (pass == 1 && target == null) {
					field_70462_a[i] = stack.func_77979_a(Math.min(stack.field_77994_a, stack.func_77976_d()));
				}
			}
		}
		return stack.field_77994_a < before;
	}

	private ItemStack[] array(int slot) {
		return slot < field_70462_a.length ? field_70462_a : field_70460_b;
	}

	private int index(int slot) {
		return slot < field_70462_a.length ? slot : slot - field_70462_a.length;
	}

	public int func_70302_i_() {
		return field_70462_a.length + field_70460_b.length;
	}

	public ItemStack func_70301_a(int slot) {
		return array(slot)[index(slot)];
	}

	public ItemStack func_70298_a(int slot, int amount) {
		ItemStack[] array = array(slot);
		int i = index(slot);
		if (array[i] == null) return null;
		if (array[i].field_77994_a <= amount) {
			ItemStack stack = array[i];
			array[i] = null;
			return stack;
		}
		return array[i].func_77979_a(amount);
	}

	public ItemStack func_70304_b(int slot) {
		ItemStack stack = func_70301_a(slot);
		array(slot)[index(slot)] = null;
		return stack;
	}

	public void func_70299_a(int slot, ItemStack stack) {
		array(slot)[index(slot)] = stack;
	}

	public String func_145825_b() {
		return "container.inventory";
	}

	public boolean func_145818_k_() {
		return false;
	}

	public int func_70297_j_() {
		return 64;
	}

	public void func_70296_d() {
	}

	/**
	 * A dead player is not refused here, unlike Minecraft.
	 */
	public boolean func_70300_a(EntityPlayer player) {
		return player.func_70092_e(field_70458_d.field_70165_t, field_70458_d.field_70163_u, field_70458_d.field_70161_v) <= 64.0D;
	}

	public void func_70295_k_() {
	}

	public void func_70305_f() {
	}

	public boolean func_94041_b(int slot, ItemStack stack) {
		return true;
	}
}
