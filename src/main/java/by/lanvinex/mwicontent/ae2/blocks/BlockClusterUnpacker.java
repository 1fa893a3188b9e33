/*
 * Block whose placed copies each create a new TileClusterUnpacker. A right click, on the side
 * where world.field_72995_K is false, opens the GUI named by the GuiBridge passed to the
 * constructor through AE2's Platform.openGUI.
 */
package by.lanvinex.mwicontent.ae2.blocks;

import appeng.core.sync.GuiBridge;
import appeng.util.Platform;

import by.lanvinex.basicfml.block.BlockContainerInteractable;
import by.lanvinex.mwicontent.ae2.tile.TileClusterUnpacker;
import by.lanvinex.mwintegration.common.ContentManager;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockClusterUnpacker extends BlockContainerInteractable {

    /**
     * Supplied by the caller rather than fixed here, so the GUI this block opens depends on how it
     * was constructed.
     */
    private final GuiBridge guiBridge;

    public BlockClusterUnpacker(GuiBridge guiBridge) {
        super(Material.field_151573_f);
        func_149663_c("blockClusterUnpacker");
        func_149711_c(2.2F);
        func_149752_b(50.0F);
        func_149647_a(ContentManager.tabMWIntegration);
        this.guiBridge = guiBridge;
    }

    @Override
    public TileEntity createTile(World worldIn, int meta) {
        return new TileClusterUnpacker();
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // The method returns true on both sides, so the click counts as handled even on the side
        // that opens nothing.
        if (!world.field_72995_K) Platform.openGUI(player, world.func_147438_o(x, y, z), ForgeDirection.getOrientation(side), guiBridge);
        return true;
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
