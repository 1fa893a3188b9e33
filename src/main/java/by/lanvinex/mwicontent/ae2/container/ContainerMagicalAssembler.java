/*
 * Builds the container for the magical assemblers: 27 encoded-pattern slots in three rows of nine
 * over the tile's internal inventory, then the player's inventory at a height set by the assembler
 * kind and by whether the tile takes mana. An item fits one of the 27 slots only if the tile's own
 * slot check accepts it.
 */
package by.lanvinex.mwicontent.ae2.container;

import appeng.container.AEBaseContainer;
import appeng.container.slot.SlotRestrictedInput;

import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssembler;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssemblerApothecary;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssemblerElvenTrade;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssemblerManaInfusion;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssemblerRunicAltar;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public final class ContainerMagicalAssembler extends AEBaseContainer {

    private final TileMagicalAssembler tile;

    public ContainerMagicalAssembler(final InventoryPlayer ip, final TileMagicalAssembler tile) {
        super(ip, tile);
        this.tile = tile;
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                // Index y * 9 + x runs row by row, so row 2, column 0 is index 18, drawn at 16,
                // 60.
                this.func_75146_a(new SlotRestrictedInput(SlotRestrictedInput.PlacableItemType.ENCODED_PATTERN, tile.getInternalInventory(), y * 9 + x, 16 + x * 18, 24 + y * 18, ip));
            }
        }

        // The player inventory starts at 94 when the tile takes mana and at 84 otherwise, plus 8
        // for mana infusion and runic altar or 15 for every other kind; a runic altar that takes
        // mana gives 102, and an apothecary without mana gives 99.
        if (tile instanceof TileMagicalAssemblerManaInfusion) {
            this.bindPlayerInventory(ip, 9, (tile.isAcceptsMana() ? 94 : 84) + 8);
        } else if (tile instanceof TileMagicalAssemblerRunicAltar) {
            this.bindPlayerInventory(ip, 9, (tile.isAcceptsMana() ? 94 : 84) + 8);
        } else if (tile instanceof TileMagicalAssemblerElvenTrade) {
            this.bindPlayerInventory(ip, 9, (tile.isAcceptsMana() ? 94 : 84) + 15);
        } else if (tile instanceof TileMagicalAssemblerApothecary) {
            this.bindPlayerInventory(ip, 9, (tile.isAcceptsMana() ? 94 : 84) + 15);
        } else {
            this.bindPlayerInventory(ip, 9, (tile.isAcceptsMana() ? 94 : 84) + 15);
        }

    }

    @Override
    public boolean isValidForSlot(final Slot s, final ItemStack is) {
        // Only slots over the tile's internal inventory are checked by the tile; all other slots
        // keep the base rule.
        if (s.field_75224_c == this.tile.getInternalInventory()) {
            return this.tile.func_94041_b(s.getSlotIndex(), is);
        }
        return super.isValidForSlot(s, is);
    }

}
