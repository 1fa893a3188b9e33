// Stand-in for Minecraft 1.7.10's Container: real slots, click handling and vanilla merging; only what this mod uses.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
	public List<ItemStack> field_75153_a = new ArrayList<>();
	public List<Slot> field_75151_b = new ArrayList<>();
	public int field_75152_c;
	protected List<ICrafting> field_75149_d = new ArrayList<>();

	protected Slot func_75146_a(Slot slot) {
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		field_75153_a.add(null);
		return slot;
	}

	/**
	 * Minecraft throws IllegalArgumentException for a listener added twice; here duplicates are
	 * kept.
	 */
	public void func_75132_a(ICrafting crafter) {
		field_75149_d.add(crafter);
		crafter.func_71110_a(this, func_75138_a());
		func_75142_b();
	}

	public List<ItemStack> func_75138_a() {
		List<ItemStack> stacks = new ArrayList<>();
		for (Slot slot : field_75151_b) stacks.add(slot.func_75211_c());
		return stacks;
	}

	public void func_75142_b() {
		for (int i = 0; i < field_75151_b.size(); i++) {
			ItemStack current = field_75151_b.get(i).func_75211_c();
			if (!ItemStack.func_77989_b(field_75153_a.get(i), current)) {
				ItemStack copy = current == null ? null : current.func_77946_l();
				field_75153_a.set(i, copy);
				for (ICrafting crafter : field_75149_d) crafter.func_71111_a(this, i, copy);
			}
		}
	}

	public Slot func_75139_a(int index) {
		return field_75151_b.get(index);
	}

	/**
	 * Returns null here; Minecraft's base version returns the slot's current stack.
	 */
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		return null;
	}

	public ItemStack func_75144_a(int index, int button, int mode, EntityPlayer player) {
		InventoryPlayer inv = player.field_71071_by;
		ItemStack held = inv.func_70445_o();
		if (index == -999 && mode == 0) {
			if (held != null) player.func_71019_a(button == 0 ? held : held.func_77979_a(1), true);
			if (button == 0 || held != null && held.field_77994_a == 0) inv.func_70437_b(null);
			return null;
		}
		// Other click modes return null here; Minecraft also handles hotbar swaps, cloning,
		// throwing, dragging and double-click gathering.
		if (index < 0 || mode > 1) return null;
		Slot slot = field_75151_b.get(index);
		if (mode == 1) {
			if (!slot.func_82869_a(player)) return null;
			ItemStack moved = func_82846_b(player, index);
			if (moved == null) return null;
			ItemStack left = slot.func_75211_c();
			if (left != null && left.func_77973_b() == moved.func_77973_b()) func_75144_a(index, button, 1, player);
			return moved.func_77946_l();
		}
		ItemStack inSlot = slot.func_75211_c();
		ItemStack result = inSlot == null ? null : inSlot.func_77946_l();
		if (inSlot == null) {
			if (held != null && slot.func_75214_a(held)) {
				slot.func_75215_d(held.func_77979_a(Math.min(button == 0 ? held.field_77994_a : 1, slot.func_75219_a())));
				if (held.field_77994_a == 0) inv.func_70437_b(null);
			}
		} else if (slot.func_82869_a(player)) {
			if (held == null) {
				inv.func_70437_b(slot.func_75209_a(button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2));
				if (inSlot.field_77994_a == 0) slot.func_75215_d(null);
				slot.func_82870_a(player, inv.func_70445_o());
			} else if (slot.func_75214_a(held)) {
				if (inSlot.func_77969_a(held) && ItemStack.func_77970_a(inSlot, held)) {
					int n = Math.min(button == 0 ? held.field_77994_a : 1, Math.min(slot.func_75219_a(), held.func_77976_d()) - inSlot.field_77994_a);
					if (n > 0) {
						held.func_77979_a(n);
						inSlot.field_77994_a += n;
						if (held.field_77994_a == 0) inv.func_70437_b(null);
					}
				} else if (held.field_77994_a <= slot.func_75219_a()) {
					slot.func_75215_d(held);
					inv.func_70437_b(inSlot);
				}
			} else if (inSlot.func_77969_a(held) && ItemStack.func_77970_a(inSlot, held) && held.func_77976_d() > 1 && inSlot.field_77994_a + held.field_77994_a <= held.func_77976_d()) {
				held.field_77994_a += inSlot.field_77994_a;
				slot.func_75209_a(inSlot.field_77994_a);
				if (inSlot.field_77994_a == 0) slot.func_75215_d(null);
				slot.func_82870_a(player, held);
			}
		}
		slot.func_75218_e();
		return result;
	}

	public void func_75134_a(EntityPlayer player) {
		InventoryPlayer inv = player.field_71071_by;
		if (inv.func_70445_o() != null) {
			player.func_71019_a(inv.func_70445_o(), false);
			inv.func_70437_b(null);
		}
	}

	public void func_75130_a(IInventory inventory) {
		func_75142_b();
	}

	public void func_75141_a(int index, ItemStack stack) {
		func_75139_a(index).func_75215_d(stack);
	}

	public void func_75131_a(ItemStack[] stacks) {
		for (int i = 0; i < stacks.length; i++) func_75139_a(i).func_75215_d(stacks[i]);
	}

	public void func_75137_b(int id, int value) {
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	/**
	 * Unlike Minecraft 1.7.10, this checks each slot's item test and limit, compares damage even
	 * for items without subtypes, and can fill more than one empty slot.
	 */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		if (stack.func_77976_d() > 1) {
			for (int i = reverse ? end - 1 : start; stack.field_77994_a > 0 && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
				Slot slot = field_75151_b.get(i);
				ItemStack target = slot.func_75211_c();
				if (target != null && target.func_77973_b() == stack.func_77973_b() && stack.func_77960_j() == target.func_77960_j()
						&& ItemStack.func_77970_a(stack, target) && slot.func_75214_a(stack)) {
					int n = Math.min(stack.field_77994_a, Math.min(stack.func_77976_d(), slot.func_75219_a()) - target.field_77994_a);
					if (n > 0) {
						target.field_77994_a += n;
						stack.field_77994_a -= n;
						slot.func_75218_e();
						moved = true;
					}
				}
			}
		}
		for (int i = reverse ? end - 1 : start; stack.field_77994_a > 0 && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
			Slot slot = field_75151_b.get(i);
			if (slot.func_75211_c() == null && slot.func_75214_a(stack)) {
				slot.func_75215_d(stack.func_77979_a(Math.min(stack.field_77994_a, slot.func_75219_a())));
				moved = true;
			}
		}
		return moved;
	}
}
