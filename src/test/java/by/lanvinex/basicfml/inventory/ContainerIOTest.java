/*
 * Tests shift-click transfer in ContainerIO on a three-slot machine (an output slot and two
 * ore-only slots, the second capped at one item) placed above the 36 player slots. Items taken out
 * of the machine top up matching player stacks first and then fill empty slots from the end of the
 * container. Items taken from the player go only into machine slots that accept them, up to each
 * slot's limit, and the call returns null once nothing moves.
 */
package by.lanvinex.basicfml.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import by.lanvinex.basicfml.inventory.slot.SlotFunc;
import by.lanvinex.basicfml.inventory.slot.SlotIO;
import by.lanvinex.basicfml.inventory.slot.SlotOutput;

import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

public class ContainerIOTest {

    private final Item ore = new Item(), dirt = new Item();
    private final Inventory machine = new Inventory(3), player = new Inventory(36);

    /** Machine slots 0 output, 1 ore only, 2 ore only holding one; then 36 player slots, hotbar last. */
    private final ContainerIO container = new ContainerIO() {
        {
            func_75146_a(new SlotOutput(machine, 0, 0, 0));
            func_75146_a(new SlotFunc(SlotIO.Access.IO, machine, 1, 0, 0, (slot, stack) -> stack != null && stack.func_77973_b() == ore));
            func_75146_a(new SlotFunc(SlotIO.Access.IO, machine, 2, 0, 0, (slot, stack) -> stack != null && stack.func_77973_b() == ore) {
                @Override
                public int func_75219_a() {
                    return 1;
                }
            });
            // Container indices 3 to 29 hold player slots 9 to 35, and 30 to 38 hold the hotbar
            // slots 0 to 8.
            for (int i = 9; i != 36; i++)
                func_75146_a(new Slot(player, i, 0, 0));
            for (int i = 0; i != 9; i++)
                func_75146_a(new Slot(player, i, 0, 0));
            setInventoryMergeSlots(36);
        }
    };

    @Test
    public void machineSlotEmptiesIntoThePlayerSlotsHotbarFirst() {
        machine.func_70299_a(0, new ItemStack(ore, 10));
        player.func_70299_a(0, new ItemStack(ore, 60));

        // Container index 0 is machine slot 0, the output.
        assertNotNull(container.func_82846_b(null, 0));
        assertNull(machine.func_70301_a(0));
        assertEquals(64, player.func_70301_a(0).field_77994_a);
        // Of the 10 ore, 4 top up player slot 0 from 60 to 64 and the other 6 go to player slot 8,
        // the last container slot, so empty slots are filled from the end.
        assertEquals(6, player.func_70301_a(8).field_77994_a);
    }

    @Test
    public void playerSlotGoesOnlyIntoSlotsThatAcceptItWithinTheirLimits() {
        machine.func_70299_a(1, new ItemStack(ore, 60));
        player.func_70299_a(9, new ItemStack(ore, 10));
        player.func_70299_a(10, new ItemStack(dirt, 5));

        // Container index 3 is player slot 9 with 10 ore: 4 fill machine slot 1 from 60 to 64, 1
        // fills slot 2 to its limit of 1, 5 stay behind, and the output slot takes none.
        assertNotNull(container.func_82846_b(null, 3));
        assertNull(machine.func_70301_a(0));
        assertEquals(64, machine.func_70301_a(1).field_77994_a);
        assertEquals(1, machine.func_70301_a(2).field_77994_a);
        assertEquals(5, player.func_70301_a(9).field_77994_a);

        // A second try moves nothing because both ore slots are full, so it returns null; index 4
        // holds dirt, which no machine slot accepts.
        assertNull(container.func_82846_b(null, 3));
        assertNull(container.func_82846_b(null, 4));
        assertEquals(5, player.func_70301_a(10).field_77994_a);
    }
}
