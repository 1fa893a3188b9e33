/*
 * Defines a block whose tile entity comes from a supplier and which reports itself as non-opaque,
 * not a plain cube and render type -1. It registers no icons of its own.
 */
package by.lanvinex.mwicontent.ae2.blocks;

import by.lanvinex.mwintegration.common.ContentManager;

import java.util.function.Supplier;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockPatternProviderModel extends BlockContainer
{
    private final Supplier<TileEntity> tileEntitySupplier;

    public BlockPatternProviderModel(String name, Supplier<TileEntity> tileEntitySupplier) {
        super(Material.field_151573_f);
        func_149663_c(name);
        func_149711_c(2.2F);
        func_149752_b(50.0F);
        func_149647_a(ContentManager.tabMWIntegration);

        this.tileEntitySupplier = tileEntitySupplier;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        // Each new tile is whatever the supplier yields for this placement, so the supplier should
        // not reuse one instance.
        return tileEntitySupplier.get();
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public int func_149645_b() {
        return -1;
    }
}
