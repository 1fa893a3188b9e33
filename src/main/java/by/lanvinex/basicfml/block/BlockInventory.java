/*
 * Drops a broken block's stored items into the world before the normal removal runs. The inventory
 * comes from a TileEntityInventory's getInventory when the tile is one, else from the tile itself
 * when it is an IInventory; any other tile drops nothing.
 */
package by.lanvinex.basicfml.block;

import by.lanvinex.basicfml.tileentity.TileEntityInventory;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A block whose tile holds an inventory; the contents drop when the block is broken.
 */
public abstract class BlockInventory extends BlockContainerInteractable {

    protected BlockInventory(Material material) {
        super(material);
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        TileEntity tile = world.func_147438_o(x, y, z);
        IInventory inventory = tile instanceof TileEntityInventory ? ((TileEntityInventory<?>) tile).getInventory()
                : tile instanceof IInventory ? (IInventory) tile : null;
        if (inventory != null) {
            for (int i = 0; i < inventory.func_70302_i_(); i++) {
                ItemStack stack = inventory.func_70301_a(i);
                if (stack != null)
                    world.func_72838_d(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, stack.func_77946_l()));
            }
        }
        // Runs after the drops, so the tile is read at this position before the superclass handles
        // the removal.
        super.func_149749_a(world, x, y, z, block, meta);
    }
}
