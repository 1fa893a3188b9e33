/*
 * Defines a furnace block that owns a TileAdvancedAlchemyFurnace through createTile and, when
 * clicked, asks the player to open the GUI registered under
 * ContentThaumcraft.GuiIDAdvancedAlchemyFurnace at the block's own coordinates. Drawing is left to
 * RenderBlockAdvancedAlchemyFurnace, since the overrides report a -1 render type and false for
 * both shape checks.
 */
package by.lanvinex.mwicontent.thaumcraft.block;

import by.lanvinex.basicfml.block.BlockInventory;
import by.lanvinex.mwicontent.thaumcraft.ContentThaumcraft;
import by.lanvinex.mwicontent.thaumcraft.tile.TileAdvancedAlchemyFurnace;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockAdvancedAlchemyFurnace extends BlockInventory {

    public BlockAdvancedAlchemyFurnace() {
        super(Material.field_151573_f);
        func_149663_c("blockAdvancedAlchemyFurnace");
        func_149711_c(2.2f);
        func_149752_b(50);
        func_149647_a(ContentManager.tabMWIntegration);
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        field_149761_L = iconRegister.func_94245_a("mwi:thaumcraft/blockAdvancedAlchemyFurnace");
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
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // The GUI request is made only when the world flag is false, so it starts from one side.
        // True is returned on both sides, so the click counts as handled even where nothing is
        // opened.
        if (!world.field_72995_K)
            player.openGui(MWIntegration.INSTANCE, ContentThaumcraft.GuiIDAdvancedAlchemyFurnace, world, x, y, z);
        return true;
    }

    @Override
    public TileEntity createTile(World world, int meta) {
        return new TileAdvancedAlchemyFurnace();
    }

}
