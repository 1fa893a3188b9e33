package by.lanvinex.basicfml.inventory.slot;

import java.util.function.BiFunction;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * An IO slot that accepts the stacks its function approves; the function gets this slot too.
 */
public class SlotFunc extends SlotIO {

    private final BiFunction<SlotFunc, ItemStack, Boolean> acceptStack;

    public SlotFunc(Access access, IInventory inventory, int index, int x, int y, BiFunction<SlotFunc, ItemStack, Boolean> acceptStack) {
        super(access, inventory, index, x, y);
        this.acceptStack = acceptStack;
    }

    @Override
    public boolean acceptStack(ItemStack stack) {
        // The function runs on every check and must not return null, since its Boolean result is
        // unboxed.
        return acceptStack.apply(this, stack);
    }
}
