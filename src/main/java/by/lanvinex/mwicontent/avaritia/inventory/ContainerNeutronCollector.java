/*
 * Builds the collector's slot list. The tile's single output slot comes first, then the player's
 * 27 main-inventory slots in rows of nine, then the 9 hotbar slots, for 37 slots in all.
 */
package by.lanvinex.mwicontent.avaritia.inventory;

import by.lanvinex.basicfml.inventory.ContainerTileEntity;
import by.lanvinex.basicfml.inventory.slot.SlotOutput;
import by.lanvinex.mwicontent.avaritia.tile.TileNeutronCollector;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;

public class ContainerNeutronCollector extends ContainerTileEntity<TileNeutronCollector> {
    public ContainerNeutronCollector(EntityPlayer entityPlayer, TileNeutronCollector tileEntity) {
        super(tileEntity);
        this.func_75146_a(new SlotOutput(tileEntity.getInventory(), 0, 89, 21));
        int i;
        int j;
        // Inventory index i*9+j+9 skips the hotbar's 0..8. For example, row 1, column 2 is index
        // 20 at x 53, y 73.
        for (i = 0; i != 3; i++)
            for (j = 0; j != 9; j++)
                this.func_75146_a(
                        new Slot(entityPlayer.field_71071_by, i * 9 + j + 9, 17 + j * 18, 55 + i * 18));
        for (i = 0; i != 9; i++)
            this.func_75146_a(new Slot(entityPlayer.field_71071_by, i, 17 + i * 18, 113));
        // 36 is the number of player slots added above.
        this.setInventoryMergeSlots(36);
    }
}
