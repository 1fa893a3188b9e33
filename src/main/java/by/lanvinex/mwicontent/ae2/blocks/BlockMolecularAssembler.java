/*
 * Provides an AE2 assembler block that is always drawn with one overlay icon and render type -1
 * and never as a plain cube. Its tile comes from a supplier, and a server-side click opens the
 * stored GUI bridge.
 */
package by.lanvinex.mwicontent.ae2.blocks;

import appeng.core.sync.GuiBridge;
import appeng.util.Platform;

import by.lanvinex.basicfml.block.BlockContainerInteractable;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileAdvMolecularAssembler;
import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.function.Supplier;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockMolecularAssembler extends BlockContainerInteractable
{
    private final Supplier<? extends TileEntity> tileEntitySupplier;
    private final GuiBridge guiBridge;

    /**
     * This convenience form fixes the material and narrows the supplier to advanced molecular
     * assembler tiles. The second constructor accepts any material and any tile supplier.
     */
    public BlockMolecularAssembler(String name, Supplier<? extends TileAdvMolecularAssembler> tileEntitySupplier, GuiBridge guiBridge) {
        this(Material.field_151573_f, name, tileEntitySupplier, guiBridge);
    }

    public BlockMolecularAssembler(Material material, String name, Supplier<? extends TileEntity> tileEntitySupplier, GuiBridge guiBridge) {
        super(material);
        func_149663_c(name);
        func_149711_c(2.2F);
        func_149752_b(50.0F);
        func_149647_a(ContentManager.tabMWIntegration);
        this.tileEntitySupplier = tileEntitySupplier;
        this.guiBridge = guiBridge;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register) {
        // Only one icon is registered, and it serves every face.
        field_149761_L = register.func_94245_a("mwi:ae2/blockAdvMolecularAssemblerOverlay");
    }

    @Override
    public int func_149645_b() {
        // Matches the overlay form of BlockMagicalAssembler, where the renderAsNormalBlock flag
        // drives these same three answers.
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
    public TileEntity createTile(World world, int metadata) {
        // The supplier is called each time a tile is created, so it should return a new tile on
        // every call.
        return tileEntitySupplier.get();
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
}
