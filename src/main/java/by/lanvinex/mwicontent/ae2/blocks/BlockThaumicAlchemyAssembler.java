/*
 * Defines the thaumic alchemy assembler block. It takes its material from the caller and always
 * places a new TileThaumicAlchemyAssembler. A server-side click opens the stored AE2 GUI bridge,
 * and the block reports non-opaque, non-cube and render type -1.
 */
package by.lanvinex.mwicontent.ae2.blocks;

import appeng.core.sync.GuiBridge;
import appeng.util.Platform;

import by.lanvinex.basicfml.block.BlockContainerInteractable;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileThaumicAlchemyAssembler;
import by.lanvinex.mwintegration.common.ContentManager;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockThaumicAlchemyAssembler extends BlockContainerInteractable
{
    private final GuiBridge guiBridge;

    public BlockThaumicAlchemyAssembler(Material material, String name, GuiBridge guiBridge) {
        super(material);
        func_149663_c(name);
        func_149711_c(2.2F);
        func_149752_b(50.0F);
        func_149647_a(ContentManager.tabMWIntegration);
        this.guiBridge = guiBridge;
    }

    @Override
    public TileEntity createTile(World world, int metadata) {
        // Unlike the other assembler blocks there is no supplier: the tile type is fixed here, and
        // each call builds a new one.
        return new TileThaumicAlchemyAssembler();
    }

    /**
     * Opens the stored GUI bridge on the server.
     */
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // Hands the bridge the tile at the clicked position and the face built from the side
        // index, and returns true on both sides.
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
