/*
 * Keeps an array of item stacks, one per slot, with a default name and a 64-item limit, and
 * implements the IInventory calls directly on that array. Taking, clearing and setting slots, and
 * a successful addStack, end by calling func_70296_d. func_70301_a hands back the stored stack
 * itself, so changes made through it skip that call.
 */
package by.lanvinex.basicfml.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * A fixed number of slots holding up to 64 items each. Every change calls func_70296_d, which
 * subclasses override to hear of it.
 */
public class Inventory implements IInventory {

    private final String name;
    private final ItemStack[] stacks;

    public Inventory(int size) {
        // With no name, func_145825_b gives "container.inventory" and func_145818_k_ reports
        // false.
        this(null, size);
    }

    public Inventory(String name, int size) {
        this.name = name;
        this.stacks = new ItemStack[size];
    }

    @Override
    public int func_70302_i_() {
        return stacks.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return stacks[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = stacks[slot];
        if (stack == null)
            return null;
        // Takes at most what the slot holds: asking for 64 from a 10-stack returns all 10, and the
        // slot is emptied below.
        ItemStack taken = stack.func_77979_a(Math.min(amount, stack.field_77994_a));
        if (stack.field_77994_a == 0)
            stacks[slot] = null;
        func_70296_d();
        return taken;
    }

    /**
     * Puts a copy of the whole stack into one of the slots first to last: onto an equal stack with
     * room, else into the first empty slot. Returns false, changing nothing, when it fits nowhere.
     */
    public boolean addStack(ItemStack stack, int first, int last) {
        // first and last are inclusive slot indices. Only the first empty slot is remembered, and
        // a matching stack later in the range still wins over it.
        int empty = -1;
        for (int slot = first; slot <= last; slot++) {
            ItemStack in = stacks[slot];
            if (in == null && empty < 0)
                empty = slot;
            else if (in != null && in.func_77969_a(stack) && ItemStack.func_77970_a(in, stack)
                    && in.field_77994_a + stack.field_77994_a <= Math.min(in.func_77976_d(), func_70297_j_())) {
                // Merging adds the count and leaves the passed stack unchanged.
                in.field_77994_a += stack.field_77994_a;
                func_70296_d();
                return true;
            }
        }
        if (empty >= 0)
            func_70299_a(empty, stack.func_77946_l());
        return empty >= 0;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = stacks[slot];
        stacks[slot] = null;
        func_70296_d();
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        stacks[slot] = stack;
        // Clamps the stored stack object itself, so a 100-item stack passed in is cut to 64.
        if (stack != null && stack.field_77994_a > func_70297_j_())
            stack.field_77994_a = func_70297_j_();
        func_70296_d();
    }

    @Override
    public String func_145825_b() {
        return name != null ? name : "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return name != null;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {}

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
