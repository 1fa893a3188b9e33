package by.lanvinex.mwicontent.thaumcraft.inventory;

import by.lanvinex.basicfml.inventory.ContainerTileEntity;
import by.lanvinex.mwicontent.thaumcraft.tile.TileAdvancedAlchemyFurnace;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;

/**
 * The furnace's one slot, between the vis glass and the heat bar, then the 36 player slots in the
 * 176x166 panel layout.
 */
public class ContainerAdvancedAlchemyFurnace extends ContainerTileEntity<TileAdvancedAlchemyFurnace> {
    public ContainerAdvancedAlchemyFurnace(EntityPlayer player, TileAdvancedAlchemyFurnace tileEntity) {
        super(tileEntity);
        // The furnace slot comes first, so it is container slot 0 and the 36 player slots follow
        // it.
        func_75146_a(new Slot(tileEntity.getInventory(), 0, 80, 8));

        for (int i = 0; i != 3; i++) {
            for (int j = 0; j != 9; j++) {
                func_75146_a(new Slot(player.field_71071_by, 9 + i * 9 + j, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i != 9; i++) {
            func_75146_a(new Slot(player.field_71071_by, i, 8 + i * 18, 142));
        }

        // 36 is the number of player slots added above, which are the last slots of the container.
        setInventoryMergeSlots(36);
    }
}
