/*
 * Drive block backed by TileDriveExtended, textured from "mwi:ae2/<name>" and drawn on the client
 * by RenderBlockDriveExtended. Whatever name it is given, its unlocalized name is always
 * "tile.blockDriveExtended". A right click opens the GUI registered as ContentAE2.gbDriveExtended.
 */
package by.lanvinex.mwicontent.ae2.blocks;

import appeng.block.AEBaseTileBlock;
import appeng.tile.AEBaseTile;
import appeng.util.Platform;

import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.render.RenderBlockDriveExtended;
import by.lanvinex.mwicontent.ae2.tile.TileDriveExtended;
import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockDriveExtended extends AEBaseTileBlock {

    public BlockDriveExtended(String name) {
        super(Material.field_151576_e);
        this.func_149663_c(name);
        this.func_149711_c(2.2F);
        this.func_149752_b(50.0F);
        this.setTileEntity(TileDriveExtended.class);
        this.func_149658_d("mwi:ae2/" + name);
        this.func_149647_a(ContentManager.tabMWIntegration);
    }

    @Override
    public String func_149739_a() {
        return "tile.blockDriveExtended";
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected RenderBlockDriveExtended getRenderer() {
        return new RenderBlockDriveExtended();
    }

    @Override
    public boolean onActivated(World w, int x, int y, int z, EntityPlayer p, int side, float hitX, float hitY, float hitZ) {
        // The client returns true at once. A sneaking player gets false, so the click is not
        // consumed by this block. Otherwise the GUI opens only on the server and only if the tile
        // at the position is a TileDriveExtended, but the method returns true either way.
        if (w.field_72995_K) return true;
        if (p.func_70093_af()) return false;
        else {
            AEBaseTile tile = getTileEntity(w, x, y, z);
            if (tile instanceof TileDriveExtended && Platform.isServer()) {
                Platform.openGUI(p, tile, ForgeDirection.getOrientation(side), ContentAE2.gbDriveExtended);
            }
            return true;
        }
    }
}
