/*
 * A SlotIO whose accept rule is a function supplied by the caller, given the slot itself and the
 * stack, and whose stack limit is a fixed number.
 */
package by.lanvinex.mwicontent.botania.inventory;

import by.lanvinex.basicfml.inventory.slot.SlotIO;

import java.util.function.BiFunction;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class SlotFuncStackSize extends SlotIO {
    private final BiFunction<SlotFuncStackSize, ItemStack, Boolean> acceptStack;
    private final int stackSize;
    public SlotFuncStackSize(SlotIO.Access access, IInventory inventory, int ID, int x, int y, BiFunction<SlotFuncStackSize, ItemStack, Boolean> acceptStack, int stackSize) {
        super(access, inventory, ID, x, y);
        this.acceptStack = acceptStack;
        this.stackSize = stackSize;
    }

    @Override
    public boolean acceptStack(ItemStack stack) {
        // A null result from the function throws a NullPointerException when unboxed to boolean.
        return acceptStack.apply(this, stack);
    }

    @Override
    public int func_75219_a() {
        return stackSize;
    }
}
