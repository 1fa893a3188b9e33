/*
 * Lays out the slots for a catalyst table: three inputs and three outputs from the tile's
 * inventory, followed by the player's 27 main and 9 hotbar slots.
 */
package by.lanvinex.mwicontent.botania.inventory;

import by.lanvinex.basicfml.inventory.ContainerTileEntity;
import by.lanvinex.basicfml.inventory.slot.SlotOutput;
import by.lanvinex.mwicontent.botania.tile.TileCatalystTable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;

public class ContainerCatalystTable extends ContainerTileEntity<TileCatalystTable> {
    public ContainerCatalystTable(EntityPlayer player, TileCatalystTable tileEntity) {
        super(tileEntity);

        // 0-2 - крафт, 3-5 - аут

        for (int i = 0; i != 3; i++) {
            func_75146_a(new Slot(tileEntity.getInventory(), i, 25 + i * 18, 23));
        }

        for (int i = 0; i != 3; i++) {
            // Tile indices 3 to 5 are SlotOutput slots, 18 pixels apart from x 116.
            func_75146_a(new SlotOutput(tileEntity.getInventory(), i + 3, 116 + i * 18, 23));
        }

        for(int i = 0; i != 3; i++) {
            for(int j = 0; j != 9; j++) {
                func_75146_a(new Slot(player.field_71071_by, 9 + i * 9 + j, 17 + j * 18, 60 + i * 18));
            }
        }
        for(int i = 0; i != 9; i++) {
            func_75146_a(new Slot(player.field_71071_by, i, 17 + i * 18, 118));
        }

        // 36 matches the player slots added above, 27 main plus 9 hotbar.
        setInventoryMergeSlots(36);
    }
}
