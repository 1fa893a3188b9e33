/*
 * Container for the Thaumic assembler block. It shows 27 slots in 3 rows of 9 over the tile's
 * internal inventory, each accepting encoded patterns, above the player inventory. Placement into
 * the tile's own slots is checked by the tile; other slots use the base rule.
 */
package by.lanvinex.mwicontent.ae2.container;

import appeng.container.AEBaseContainer;
import appeng.container.slot.SlotRestrictedInput;

import by.lanvinex.mwicontent.ae2.tile.assemblers.TileThaumicAssembler;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public final class ContainerThaumicAssembler extends AEBaseContainer {

    private final TileThaumicAssembler tile;

    public ContainerThaumicAssembler(final InventoryPlayer ip, final TileThaumicAssembler tile) {
        super(ip, tile);
        this.tile = tile;

        // Index y * 9 + x. For example, x = 4, y = 1 gives index 13, drawn at (16 + 72, 24 + 18) =
        // (88, 42).
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                this.func_75146_a(new SlotRestrictedInput(
                    SlotRestrictedInput.PlacableItemType.ENCODED_PATTERN,
                    tile.getInternalInventory(),
                    y * 9 + x,
                    16 + x * 18,
                    24 + y * 18,
                    ip));
            }
        }

        this.bindPlayerInventory(ip, 9, 102);
    }

    /**
     * For slots backed by the tile's internal inventory, func_94041_b on the tile decides what
     * fits, with the slot's index. Player slots fall back to the base check.
     */
    @Override
    public boolean isValidForSlot(final Slot s, final ItemStack is) {
        return s.field_75224_c == this.tile.getInternalInventory() ? this.tile.func_94041_b(
                s.getSlotIndex(),
                is) : super.isValidForSlot(s, is);
    }
}
