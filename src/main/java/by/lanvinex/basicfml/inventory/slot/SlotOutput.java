package by.lanvinex.basicfml.inventory.slot;

import net.minecraft.inventory.IInventory;

/**
 * Items can be taken out of this slot but never put in.
 */
public class SlotOutput extends SlotIO {

    /**
     * Fixed to OUTPUT, so acceptStack overrides here never take effect.
     */
    public SlotOutput(IInventory inventory, int index, int x, int y) {
        super(Access.OUTPUT, inventory, index, x, y);
    }
}
