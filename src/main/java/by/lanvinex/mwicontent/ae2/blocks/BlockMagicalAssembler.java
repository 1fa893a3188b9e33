/*
 * Defines an assembler block whose look and tile come from constructor arguments. With
 * renderAsNormalBlock set it draws as a cube with its own top icon; without it, it uses one
 * overlay icon and render type -1. A server-side click opens the stored AE2 GUI bridge. Botania's
 * wand hooks look up the tile at the position and hand HUD drawing and wand use to it when it is a
 * mana-infusion or runic-altar assembler.
 */
package by.lanvinex.mwicontent.ae2.blocks;

import appeng.core.sync.GuiBridge;
import appeng.util.Platform;

import by.lanvinex.basicfml.block.BlockContainerInteractable;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssembler;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssemblerManaInfusion;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssemblerRunicAltar;
import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.function.Supplier;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import vazkii.botania.api.wand.IWandHUD;
import vazkii.botania.api.wand.IWandable;

public class BlockMagicalAssembler extends BlockContainerInteractable implements IWandHUD, IWandable
{
    private final String name;
    private final boolean isManaCollector;
    private final boolean renderAsNormalBlock;

    private final Supplier<? extends TileMagicalAssembler> tileEntitySupplier;
    private final GuiBridge guiBridge;

    /**
     * Fixed at construction: 0 for the cube form, -1 for the overlay form.
     */
    private final int renderType;

    /**
     * Only set when renderAsNormalBlock is true and stays null in overlay mode; both icon lookups
     * check renderAsNormalBlock before returning it, so the null is never handed out.
     */
    @SideOnly(Side.CLIENT)
    private IIcon topIcon;

    public BlockMagicalAssembler(String name, boolean isManaCollector, boolean renderAsNormalBlock, Supplier<? extends TileMagicalAssembler> tileEntitySupplier, GuiBridge guiBridge) {
        super(Material.field_151573_f);

        func_149663_c(name);
        func_149711_c(2.2F);
        func_149752_b(50.0F);
        func_149647_a(ContentManager.tabMWIntegration);

        this.name = name;
        this.isManaCollector = isManaCollector;
        this.renderAsNormalBlock = renderAsNormalBlock;

        this.tileEntitySupplier = tileEntitySupplier;
        this.guiBridge = guiBridge;

        this.renderType = renderAsNormalBlock ? 0 : -1;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register) {
        if (renderAsNormalBlock) {
            field_149761_L = register.func_94245_a("mwi:ae2/blockMagicalAssembler");
            // The top texture is named after the block, so name "x" loads "mwi:ae2/x", while every
            // other face shares the common assembler texture.
            topIcon = register.func_94245_a("mwi:ae2/" + name);
        } else {
            field_149761_L = register.func_94245_a("mwi:ae2/blockAdvMolecularAssemblerOverlay");
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149673_e(IBlockAccess blockAccess, int x, int y, int z, int side) {
        // Side 1 is the top face. A cube-form block gets topIcon there, and every other side, or
        // any side in overlay form, gets the shared icon.
        return renderAsNormalBlock && side == 1 ? topIcon : field_149761_L;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        // Uses the same face rule as the world-aware lookup, so placed blocks and item icons
        // match.
        return renderAsNormalBlock && side == 1 ? topIcon : field_149761_L;
    }

    @Override
    public int func_149645_b() {
        return renderType;
    }

    @Override
    public boolean func_149662_c() {
        return renderAsNormalBlock;
    }

    @Override
    public boolean func_149686_d() {
        return renderAsNormalBlock;
    }

    @Override
    public TileEntity createTile(World world, int metadata) {
        // Whatever the supplier returns becomes this position's tile, so it should build a fresh
        // one on each call.
        return tileEntitySupplier.get();
    }

    /**
     * Opens the stored GUI bridge on the server.
     */
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // Passes the tile at the clicked position and the clicked face, built from the side index.
        // True is returned on both sides, so the click counts as handled even where no GUI opens.
        if (!world.field_72995_K) Platform.openGUI(player, world.func_147438_o(x, y, z), ForgeDirection.getOrientation(side), guiBridge);
        return true;
    }

    @Override
    public void renderHUD(Minecraft mc, ScaledResolution res, World world, int x, int y, int z) {
        // Only the two Botania-aware assembler tiles draw a HUD; for any other tile, or none,
        // nothing is drawn.
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        if (tileEntity instanceof TileMagicalAssemblerManaInfusion) {
            ((TileMagicalAssemblerManaInfusion) tileEntity).renderHUD(mc, res);
        }

        if (tileEntity instanceof TileMagicalAssemblerRunicAltar) {
            ((TileMagicalAssemblerRunicAltar) tileEntity).renderHUD(mc, res);
        }
    }

    @Override
    public boolean onUsedByWand(EntityPlayer player, ItemStack stack, World world, int x, int y, int z, int side) {
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        // The first matching tile type handles the wand and the method returns true. False means
        // nothing here reacted, which includes a position with no tile.
        if (tileEntity instanceof TileMagicalAssemblerManaInfusion) {
            ((TileMagicalAssemblerManaInfusion) tileEntity).onWanded(player, stack);
            return true;
        }

        if (tileEntity instanceof TileMagicalAssemblerRunicAltar) {
            ((TileMagicalAssemblerRunicAltar) tileEntity).onWanded(player, stack);
            return true;
        }

        return false;
    }
}
