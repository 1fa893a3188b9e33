/*
 * Defines an iron block that owns a TileAutoKiller and, when right-clicked, asks FML to open the
 * auto killer screen for the clicked coordinates. The constructor sets name, hardness, resistance
 * and creative tab. The other overrides mark the block as neither opaque nor a normal cube and
 * keep it out of the standard block renderer.
 */
package by.lanvinex.mwicontent.draconicevolution.block;

import by.lanvinex.basicfml.block.BlockContainerInteractable;
import by.lanvinex.mwicontent.draconicevolution.ContentDraconicEvolution;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAutoKiller;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockAutoKiller extends BlockContainerInteractable {

    public BlockAutoKiller() {
        super(Material.field_151573_f);
        func_149663_c("blockAutoKiller");
        func_149711_c(2.2F);
        func_149752_b(50);
        func_149647_a(ContentManager.tabMWIntegration);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister reg) {
        this.field_149761_L = reg.func_94245_a("mwi:draconicevolution/blockAutokillerSpawner");
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // The GUI is opened only on the server side, where FML also tells the client to open its
        // matching screen. Returning true on both sides marks the click as handled, so the held
        // item's own use does not follow.
        if (!world.field_72995_K)
            player.openGui(MWIntegration.INSTANCE, ContentDraconicEvolution.GuiIDAutoKiller, world, x, y, z);
        return true;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public int func_149645_b() {
        // -1 makes the chunk renderer skip this block, so it has no standard block model in the
        // world.
        return -1;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public TileEntity createTile(World world, int metadata) {
        return new TileAutoKiller();
    }
}
