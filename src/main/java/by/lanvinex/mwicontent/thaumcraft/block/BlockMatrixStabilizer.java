/*
 * Defines a non-cube block that Thaumcraft's infusion code can query as a stabiliser through
 * IInfusionStabiliser. It reports that it can stabilise wherever it stands. The stabilisation and
 * destabilisation amounts it returns come from ContentThaumcraftConfig, so tuning happens there.
 * Each placed block gets a TileMatrixStabilizer, which RenderBlockMatrixStabilizer reads to decide
 * whether the rings spin.
 */
package by.lanvinex.mwicontent.thaumcraft.block;

import by.lanvinex.mwicontent.thaumcraft.ContentThaumcraftConfig;
import by.lanvinex.mwicontent.thaumcraft.tile.TileMatrixStabilizer;
import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import thaumcraft.api.crafting.IInfusionStabiliser;

public class BlockMatrixStabilizer extends BlockContainer implements IInfusionStabiliser {

    public BlockMatrixStabilizer() {
        super(Material.field_151573_f);
        func_149663_c("blockMatrixStabilizer");
        func_149711_c(2.2f);
        func_149752_b(50);
        func_149715_a(0.75f);
        func_149672_a(Block.field_149777_j);
        func_149647_a(ContentManager.tabMWIntegration);
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        field_149761_L = iconRegister.func_94245_a("mwi:thaumcraft/blockMatrixStabilizer");
    }

    @Override
    public int func_149645_b() {
        return -1;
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
    public boolean canStabaliseInfusion(World world, int x, int y, int z) {
        // No check of the world or neighbours is made: every placement counts as a stabiliser.
        return true;
    }

    @Override
    public float getStabilizationValue() {
        return ContentThaumcraftConfig.MATRIX_STABILIZER_STABILIZATION_VALUE;
    }

    @Override
    public float getDestabilizationValue() {
        return ContentThaumcraftConfig.MATRIX_STABILIZER_DESTABILIZATION_VALUE;
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileMatrixStabilizer();
    }

}
