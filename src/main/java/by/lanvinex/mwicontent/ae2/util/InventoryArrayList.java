/*
 * Implements IInventory over a public list of stacks in which a slot is a list position and an
 * empty slot is a null entry. The slot count is the list size, and it changes only when callers
 * edit stacks directly; func_70299_a only replaces existing slots.
 */
package by.lanvinex.mwicontent.ae2.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryArrayList implements IInventory {

    public final List<ItemStack> stacks;

    public InventoryArrayList() {
        stacks = new ArrayList<>();
    }

    /**
     * size only sets the list's initial capacity, so the inventory has zero slots until entries
     * are added to stacks.
     */
    public InventoryArrayList(int size) {
        stacks = new ArrayList<>(size);
    }

    @Override
    public int func_70302_i_() {
        return stacks.size();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slot > -1 && slot < stacks.size() ? stacks.get(slot) : null;
    }

    @Override
    public ItemStack func_70298_a(int slot, int size) {
        if (slot >= 0 && slot < stacks.size()) {
            if (stacks.get(slot) == null) return null;

            // When the slot holds at most size items, the whole stack is returned and the slot is
            // emptied; otherwise the result of func_77979_a(size) is returned and the slot is
            // emptied only if its field_77994_a reaches 0. Example: 3 items with size 5 returns
            // the whole stack.
            if (stacks.get(slot).field_77994_a <= size) {
                final ItemStack i = stacks.get(slot);
                stacks.set(slot, null);
                return i;
            }

            final ItemStack i = stacks.get(slot).func_77979_a(size);
            if (stacks.get(slot).field_77994_a == 0) stacks.set(slot, null);

            return i;
        } else {
            return null;
        }
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        if (slot >= 0 && slot < stacks.size()) {
            if (stacks.get(slot) == null) return null;

            final ItemStack i = stacks.get(slot);
            stacks.set(slot, null);
            return i;
        } else return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        if (slot > -1 && slot < stacks.size()) stacks.set(slot, stack);
        // The clamp changes the caller's stack object and runs even when the slot is out of range;
        // for example, field_77994_a 100 becomes 64.
        if (stack != null && stack.field_77994_a > func_70297_j_()) stack.field_77994_a = func_70297_j_();
    }

    @Override
    public void func_70296_d() { }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_70295_k_() { }

    @Override
    public void func_70305_f() { }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public String func_145825_b() {
        return null;
    }
}
