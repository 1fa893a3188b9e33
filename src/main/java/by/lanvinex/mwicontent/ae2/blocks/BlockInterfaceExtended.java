/*
 * Variant of AE2's BlockInterface whose tile class, GUI and texture base name are chosen by the
 * caller. It registers three textures: the base name plus "Alternate" and "AlternateArrow". A
 * right click opens the caller's GuiBridge instead of the stock interface GUI, and the client
 * renderer is replaced by RenderBlockInterfaceExtended.
 */
package by.lanvinex.mwicontent.ae2.blocks;

import appeng.block.misc.BlockInterface;
import appeng.client.render.BlockRenderInfo;
import appeng.client.render.blocks.RenderBlockInterface;
import appeng.client.texture.FlippableIcon;
import appeng.core.features.AEFeature;
import appeng.core.sync.GuiBridge;
import appeng.tile.AEBaseTile;
import appeng.tile.grid.AENetworkInvTile;
import appeng.tile.misc.TileInterface;
import appeng.util.Platform;

import by.lanvinex.mwicontent.ae2.render.RenderBlockInterfaceExtended;
import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.EnumSet;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockInterfaceExtended extends BlockInterface {
    private final String blockName;
    /**
     * The GUI opened in onActivated comes from here, so two instances built with different bridges
     * open different screens for the same tile type.
     */
    private final GuiBridge guiBridge;
    @SideOnly(Side.CLIENT)
    private IIcon[] blockTextures;

    public BlockInterfaceExtended(String name, Class<? extends AENetworkInvTile> tileClass, GuiBridge guiBridge) {
        super();
        this.func_149663_c(name);
        this.func_149711_c(2.2F);
        this.func_149752_b(50.0F);
        this.setTileEntity(tileClass);
        this.setFeature(EnumSet.of(AEFeature.Core));
        this.func_149647_a(ContentManager.tabMWIntegration);
        this.blockName = name;
        this.guiBridge = guiBridge;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister reg) {
        // Index 0 is the base texture and is also stored in field_149761_L. Wrapped once in a
        // FlippableIcon, it is given to the render info for all six faces, so every side draws the
        // base texture.
        this.blockTextures = new IIcon[3];
        field_149761_L = this.blockTextures[0] = reg.func_94245_a("mwi:ae2/"+blockName);
        this.blockTextures[1] = reg.func_94245_a("mwi:ae2/"+blockName+"Alternate");
        this.blockTextures[2] = reg.func_94245_a("mwi:ae2/"+blockName+"AlternateArrow");
        BlockRenderInfo info = this.getRendererInstance();
        FlippableIcon sideIcon = new FlippableIcon(this.blockTextures[0]);
        info.updateIcons(sideIcon, sideIcon, sideIcon, sideIcon, sideIcon, sideIcon);
    }

    @SideOnly(Side.CLIENT)
    public IIcon getIcon(int idx) {
        // Out-of-range indices are clamped, so -1 returns the base icon and 5 returns the
        // AlternateArrow icon.
        return this.blockTextures[MathHelper.func_76125_a(idx, 0, 2)];
    }

    @Override
    public boolean onActivated(World w, int x, int y, int z, EntityPlayer p, int side, float hitX, float hitY, float hitZ) {
        if (w.field_72995_K) return true;
        // A sneaking player gets false, so this block does not consume the click.
        if (p.func_70093_af()) return false;
        else {
            AEBaseTile tile = getTileEntity(w, x, y, z);
            // The check is against TileInterface rather than the constructor's tileClass. A tile
            // class that does not extend TileInterface never opens the GUI, though the method
            // still returns true.
            if (tile instanceof TileInterface && Platform.isServer()) {
                Platform.openGUI(p, tile, ForgeDirection.getOrientation(side), this.guiBridge);
            }
            return true;
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected RenderBlockInterface getRenderer() {
        return new RenderBlockInterfaceExtended();
    }
}
