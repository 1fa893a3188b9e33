/*
 * Defines a pattern provider block with separate bottom, top and side textures, whose tile entity
 * comes from a supplier given at construction.
 */
package by.lanvinex.mwicontent.ae2.blocks;

import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.function.Supplier;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public final class BlockPatternProvider extends BlockContainer
{
    private String blockName;
    private Supplier<TileEntity> tileEntitySupplier;

    /**
     * Holds three icons indexed by face: 0 for the bottom, 1 for the top and 2 shared by all four
     * sides. It is filled when icons are registered.
     */
    @SideOnly(Side.CLIENT)
    private IIcon[] blockTextures;

    public BlockPatternProvider(String name, Supplier<TileEntity> tileEntitySupplier) {
        super(Material.field_151573_f);
        func_149663_c(name);
        func_149711_c(2.2F);
        func_149752_b(50.0F);
        func_149647_a(ContentManager.tabMWIntegration);

        blockName = name;
        this.tileEntitySupplier = tileEntitySupplier;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register) {
        blockTextures = new IIcon[3];

        // The bottom texture is shared by every pattern provider, while top and side are named
        // after the block; for example, name "p" gives "mwi:ae2/pTop" and "mwi:ae2/pSide".
        blockTextures[0] = register.func_94245_a("mwi:ae2/blockPatternProviderBottom");
        blockTextures[1] = register.func_94245_a("mwi:ae2/" + blockName + "Top");
        blockTextures[2] = register.func_94245_a("mwi:ae2/" + blockName + "Side");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        // Sides 0 and 1 index the array directly, and any side above 1 maps to slot 2, so side 4
        // returns the side texture.
        return side > 1 ? blockTextures[2] : blockTextures[side];
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return tileEntitySupplier.get();
    }
}
