package by.lanvinex.basicfml.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A container whose last slots may be declared the player's inventory. Shift-click then moves a
 * stack from a machine slot to the player's slots and back, only into slots that accept it and
 * never past a slot's stack limit.
 */
public class ContainerIO extends Container {

    private int inventoryMergeSlots;

    /**
     * Marks the last count slots as the player's inventory; the slots before them are the
     * machine's.
     */
    public void setInventoryMergeSlots(int count) {
        this.inventoryMergeSlots = count;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        ItemStack stack = slot.func_75211_c();
        // With no player slots declared, or an empty slot, nothing moves.
        if (inventoryMergeSlots == 0 || stack == null)
            return null;
        ItemStack original = stack.func_77946_l();
        // With 36 player slots out of 46, slots 0-9 are the machine's and 10-45 the player's.
        int firstPlayerSlot = field_75151_b.size() - inventoryMergeSlots;
        // Machine stacks fill player slots from the last one backwards. Player stacks fill machine
        // slots from the first.
        if (index < firstPlayerSlot)
            mergeStack(stack, firstPlayerSlot, field_75151_b.size(), true);
        else
            mergeStack(stack, 0, firstPlayerSlot, false);
        // stack is the slot's own stack and was changed in place, so an equal size means nothing
        // moved.
        if (stack.field_77994_a == original.field_77994_a)
            return null;
        if (stack.field_77994_a == 0)
            slot.func_75215_d(null);
        else
            slot.func_75218_e();
        // This returns the copy taken before the move.
        return original;
    }

    /**
     * Tops up stacks of the same item first, then fills empty slots.
     */
    protected void mergeStack(ItemStack stack, int start, int end, boolean reverse) {
        for (int pass = 0; pass != 2; pass++) {
            // The loop stops as soon as the stack is used up.
            for (int i = reverse ? end - 1 : start; stack.field_77994_a > 0 && i >= start && i < end; i += reverse ? -1 : 1) {
                Slot slot = field_75151_b.get(i);
                ItemStack target = slot.func_75211_c();
                // A slot is skipped when either the slot or its inventory rejects the stack.
                if (!slot.func_75214_a(stack) || !slot.field_75224_c.func_94041_b(slot.getSlotIndex(), stack))
                    continue;
                // For example, with target 60, limit 64 and stack 10, 4 items move and 6 stay.
                int limit = Math.min(slot.func_75219_a(), stack.func_77976_d());
                if (pass == 0 && target != null && target.func_77969_a(stack) && ItemStack.func_77970_a(target, stack)) {
                    int moved = Math.min(stack.field_77994_a, limit - target.field_77994_a);
                    if (moved > 0) {
                        target.field_77994_a += moved;
                        stack.field_77994_a -= moved;
                        slot.func_75218_e();
                    }
                } else if (pass == 1 && target == null) {
                    // An empty slot gets at most limit items split off the stack.
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.field_77994_a, limit)));
                }
            }
        }
    }
}
