/*
 * Lets a sided inventory forward the plain IInventory calls it defaults to the inventory from
 * getInventory, so one inventory can be exposed with side rules on top. The ISidedInventory side
 * methods and func_94041_b get no default here, so implementors must define them.
 */
package by.lanvinex.basicfml.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;

/**
 * A sided inventory whose plain inventory methods go to getInventory(); implementors supply the
 * sided rules.
 */
public interface ISidedInventoryWrapper extends ISidedInventory {

    /**
     * Every forwarded method calls this, so it must not return null.
     */
    IInventory getInventory();

    @Override
    default int func_70302_i_() {
        return getInventory().func_70302_i_();
    }

    @Override
    default ItemStack func_70301_a(int slot) {
        return getInventory().func_70301_a(slot);
    }

    @Override
    default ItemStack func_70298_a(int slot, int amount) {
        return getInventory().func_70298_a(slot, amount);
    }

    @Override
    default ItemStack func_70304_b(int slot) {
        return getInventory().func_70304_b(slot);
    }

    @Override
    default void func_70299_a(int slot, ItemStack stack) {
        getInventory().func_70299_a(slot, stack);
    }

    @Override
    default String func_145825_b() {
        return getInventory().func_145825_b();
    }

    @Override
    default boolean func_145818_k_() {
        return getInventory().func_145818_k_();
    }

    @Override
    default int func_70297_j_() {
        return getInventory().func_70297_j_();
    }

    @Override
    default boolean func_70300_a(EntityPlayer player) {
        return getInventory().func_70300_a(player);
    }

    @Override
    default void func_70295_k_() {
        getInventory().func_70295_k_();
    }

    @Override
    default void func_70305_f() {
        getInventory().func_70305_f();
    }
}
