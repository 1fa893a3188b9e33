package by.lanvinex.basicfml.inventory.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A slot whose access decides whether items may be put in; acceptStack narrows it further.
 */
public class SlotIO extends Slot {

    /**
     * OUTPUT slots only give items out; IO slots also take them in, as far as acceptStack allows.
     */
    public enum Access {
        OUTPUT,
        IO
    }

    private final Access access;

    public SlotIO(Access access, IInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.access = access;
    }

    /**
     * Hook for subclasses to narrow what an IO slot takes; by default it takes any stack.
     */
    public boolean acceptStack(ItemStack stack) {
        return true;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        // OUTPUT refuses every stack before acceptStack is asked, so an override cannot reopen it.
        return access != Access.OUTPUT && acceptStack(stack);
    }
}
