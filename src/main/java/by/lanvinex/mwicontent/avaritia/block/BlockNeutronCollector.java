/*
 * Defines a machine block whose tile comes from a supplier given at construction, so one block
 * class serves every collector tier. On placement it stores a horizontal facing of 0..3 derived
 * from the placer. The world icon getter shows the Top texture on side 1, the Front texture on the
 * side whose number minus 2 equals that stored value, and the plain texture elsewhere.
 * Right-clicking returns true on both sides but asks for the collector GUI only when field_72995_K
 * is false.
 */
package by.lanvinex.mwicontent.avaritia.block;

import by.lanvinex.basicfml.block.BlockContainerInteractable;
import by.lanvinex.mwicontent.avaritia.ContentAvaritia;
import by.lanvinex.mwicontent.avaritia.tile.TileNeutronCollector;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.function.Supplier;

import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockNeutronCollector extends BlockContainerInteractable {
    private final String blockName;
    private final Supplier<TileNeutronCollector> tileEntitySupplier;
    /**
     * Null until func_149651_a fills it: index 0 is the plain texture, 1 the Top one and 2 the
     * Front one. Both icon getters index it.
     */
    @SideOnly(Side.CLIENT)
    private IIcon[] blockTextures;

    public BlockNeutronCollector(final String blockName,
            final Supplier<TileNeutronCollector> tileEntitySupplier) {
        super(Material.field_151573_f);
        this.func_149663_c(blockName);
        this.func_149711_c(4.0F);
        this.func_149752_b(50.0F);
        this.func_149647_a(ContentManager.tabMWIntegration);

        this.blockName = blockName;
        this.tileEntitySupplier = tileEntitySupplier;
    }


    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        this.blockTextures = new IIcon[3];
        this.blockTextures[0] = iconRegister.func_94245_a("mwi:avaritia/" + this.blockName);
        this.blockTextures[1] = iconRegister.func_94245_a("mwi:avaritia/" + this.blockName + "Top");
        this.blockTextures[2] = iconRegister.func_94245_a("mwi:avaritia/" + this.blockName + "Front");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149673_e(IBlockAccess blockAccess, int x, int y, int z, int side) {
        if (side == 1)
            return this.blockTextures[1];

        // Sides 2..5 map to 0..3. For a stored value of 1, side 3 gets the Front texture and sides
        // 0, 2, 4 and 5 get the plain one.
        return this.blockTextures[side - 2 == blockAccess.func_72805_g(x, y, z) ? 2 : 0];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int metadata) {
        if (side == 1)
            return this.blockTextures[1];

        // Metadata is ignored here, so the Front texture always shows on side 3, as it does in the
        // world for a stored facing of 1.
        return this.blockTextures[side == 3 ? 2 : 0];
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityPlayer,
            ItemStack stack) {
        // Clamping to 2..5 before subtracting 2 folds the up and down results (0 and 1) into 0,
        // while a result of 5 gives 3. This keeps the value in the 0..3 range that func_149673_e
        // compares against side - 2.
        int facing = Math.max(2,
                Math.min(BlockPistonBase.func_150071_a(world, x, y, z, entityPlayer), 5)) - 2;
        world.func_72921_c(x, y, z, facing, 0x3);
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side,
            float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K)
            player.openGui(MWIntegration.INSTANCE, ContentAvaritia.GuiIDNeutronCollector, world, x, y, z);
        return true;
    }

    @Override
    public TileEntity createTile(World world, int metadata) {
        // Returns whatever the supplier gives, for every metadata value.
        return this.tileEntitySupplier.get();
    }
}
