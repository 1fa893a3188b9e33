/*
 * Lays out a multi flower's slots with one running index: 54 output slots (0 to 53) in a 9 by 6
 * grid, 12 plain slots (54 to 65) in two columns, and 6 single-item slots (66 to 71) whose
 * acceptance is asked of the tile, then the player's inventory.
 */
package by.lanvinex.mwicontent.botania.inventory;

import by.lanvinex.basicfml.inventory.ContainerTileEntity;
import by.lanvinex.basicfml.inventory.slot.SlotIO;
import by.lanvinex.basicfml.inventory.slot.SlotOutput;
import by.lanvinex.mwicontent.botania.tile.multi.TileMultiFlower;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;

public class ContainerMultiFlower extends ContainerTileEntity<TileMultiFlower> {
    public ContainerMultiFlower(EntityPlayer player, TileMultiFlower tileEntity) {
        super(tileEntity);

        int id = 0;

        for(int y = 0; y != 6; y++) {
            for(int x = 0; x != 9; x++) {
                int sy = 23 + (y * 18);
                int sx = 16 + (18 * x);
                func_75146_a(new SlotOutput(tileEntity, id++, sx, sy));
            }
        }
        for(int y = 0; y != 6; y++) {
            for(int x = 0; x != 2; x++) {
                int sy = 23 + (y * 18);
                int sx = 194 + (18 * x);
                func_75146_a(new Slot(tileEntity, id++, sx, sy));
            }
        }
        for(int y = 0; y != 6; y++) {
            int sy = 23 + (y * 18);

            // Each of these holds at most one item, and whether a stack fits is answered by the
            // tile's func_94041_b for the slot's field_75222_d.
            func_75146_a(new SlotFuncStackSize(SlotIO.Access.IO, tileEntity, id++, 236, sy, (slot, stack) -> tileEntity.func_94041_b(slot.field_75222_d, stack), 1));
        }

        for(int i = 0; i != 3; i++) {
            for(int j = 0; j != 9; j++) {
                func_75146_a(new Slot(player.field_71071_by, 9 + i * 9 + j, 17 + j * 18, 146 + i * 18));
            }
        }
        for(int i = 0; i != 9; i++) {
            func_75146_a(new Slot(player.field_71071_by, i, 17 + i * 18, 204));
        }



        // 36 again equals the player slots, 27 plus 9, added after the 72 tile slots.
        setInventoryMergeSlots(36);

    }
}
