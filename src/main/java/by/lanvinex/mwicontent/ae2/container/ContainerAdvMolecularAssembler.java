/*
 * Builds the container for the advanced molecular assembler: 36 encoded-pattern slots in four rows
 * of nine over the tile's internal inventory, then the player's inventory. Whether an item may
 * enter one of those 36 slots is decided by the tile's own slot check, not by the slot type.
 */
package by.lanvinex.mwicontent.ae2.container;

import appeng.container.AEBaseContainer;
import appeng.container.slot.SlotRestrictedInput;

import by.lanvinex.mwicontent.ae2.tile.assemblers.TileAdvMolecularAssembler;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public final class ContainerAdvMolecularAssembler extends AEBaseContainer {

    private final TileAdvMolecularAssembler tile;

    public ContainerAdvMolecularAssembler(final InventoryPlayer ip, final TileAdvMolecularAssembler tile) {
        super(ip, tile);
        this.tile = tile;
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 9; x++) {
                // Slot index y * 9 + x runs row by row, so row 1, column 2 is index 11, drawn at
                // 52, 41.
                this.func_75146_a(new SlotRestrictedInput(SlotRestrictedInput.PlacableItemType.ENCODED_PATTERN, tile.getInternalInventory(), y * 9 + x, 16 + x * 18, 23 + y * 18, ip));
            }
        }
        this.bindPlayerInventory(ip, 9, 102);
    }

    @Override
    public boolean isValidForSlot(final Slot s, final ItemStack is) {
        if (s.field_75224_c == this.tile.getInternalInventory()) {
            return this.tile.func_94041_b(s.getSlotIndex(), is);
        }
        return super.isValidForSlot(s, is);
    }

}
