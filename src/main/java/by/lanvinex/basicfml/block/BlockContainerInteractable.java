/*
 * Gives blocks that carry a tile entity a common base: the overridden BlockContainer factory
 * passes each creation request, with its world and metadata unchanged, to the subclass's
 * createTile.
 */
package by.lanvinex.basicfml.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A block with a tile entity, which subclasses create in createTile.
 */
public abstract class BlockContainerInteractable extends BlockContainer {

    protected BlockContainerInteractable(Material material) {
        super(material);
    }

    public abstract TileEntity createTile(World world, int metadata);

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return createTile(world, metadata);
    }
}
