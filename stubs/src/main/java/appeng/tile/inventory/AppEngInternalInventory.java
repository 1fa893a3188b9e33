// Stand-in for Applied Energistics 2's AppEngInternalInventory: only what this mod uses.
package appeng.tile.inventory;

import appeng.util.Platform;
import java.util.Arrays;
import java.util.Iterator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class AppEngInternalInventory implements IInventory, Iterable<ItemStack> {
	private final IAEAppEngInventory te;
	private final ItemStack[] inv;

	public AppEngInternalInventory(IAEAppEngInventory inventory, int size) {
		te = inventory;
		inv = new ItemStack[size];
	}

	public boolean isEmpty() {
		for (ItemStack is : inv) if (is != null) return false;
		return true;
	}

	@Override
	public int func_70302_i_() {
		return inv.length;
	}

	@Override
	public ItemStack func_70301_a(int var1) {
		return inv[var1];
	}

	@Override
	public ItemStack func_70298_a(int slot, int qty) {
		if (inv[slot] == null) return null;
		ItemStack split = inv[slot].field_77994_a <= qty ? inv[slot] : inv[slot].func_77979_a(qty);
		if (split == inv[slot]) inv[slot] = null;
		if (te != null) {
			te.onChangeInventory(this, slot, InvOperation.decreaseStackSize, split, null);
			func_70296_d();
		}
		return split;
	}

	@Override
	public ItemStack func_70304_b(int var1) {
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack newItemStack) {
		ItemStack oldStack = inv[slot];
		inv[slot] = newItemStack;
		if (te == null) return;
		ItemStack removed = oldStack;
		ItemStack added = newItemStack;
		if (oldStack != null && newItemStack != null && Platform.isSameItem(oldStack, newItemStack)) {
			if (oldStack.field_77994_a > newItemStack.field_77994_a) {
				removed = removed.func_77946_l();
				removed.field_77994_a -= newItemStack.field_77994_a;
				added = null;
			} else if (oldStack.field_77994_a < newItemStack.field_77994_a) {
				added = added.func_77946_l();
				added.field_77994_a -= oldStack.field_77994_a;
				removed = null;
			} else {
				removed = added = null;
			}
		}
		te.onChangeInventory(this, slot, InvOperation.setInventorySlotContents, removed, added);
		func_70296_d();
	}

	public void markDirty(int slotIndex) {
		if (te == null) return;
		te.onChangeInventory(this, slotIndex, InvOperation.markDirty, null, null);
		te.saveChanges();
	}

	@Override
	public String func_145825_b() {
		return "appeng-internal";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	/**
	 * Only calls saveChanges here; AE2's version also reports InvOperation.markDirty to the host
	 * through onChangeInventory.
	 */
	@Override
	public void func_70296_d() {
		if (te != null) te.saveChanges();
	}

	@Override
	public boolean func_70300_a(EntityPlayer var1) {
		return true;
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	@Override
	public boolean func_94041_b(int i, ItemStack itemstack) {
		return true;
	}

	public void writeToNBT(NBTTagCompound data, String name) {
		NBTTagCompound c = new NBTTagCompound();
		for (int x = 0; x < inv.length; x++) {
			NBTTagCompound item = new NBTTagCompound();
			if (inv[x] != null) inv[x].func_77955_b(item);
			c.func_74782_a("#" + x, item);
		}
		data.func_74782_a(name, c);
	}

	public void readFromNBT(NBTTagCompound data, String name) {
		NBTTagCompound c = data.func_74775_l(name);
		for (int x = 0; x < inv.length; x++) inv[x] = ItemStack.func_77949_a(c.func_74775_l("#" + x));
	}

	@Override
	public Iterator<ItemStack> iterator() {
		return Arrays.asList(inv).iterator();
	}
}
