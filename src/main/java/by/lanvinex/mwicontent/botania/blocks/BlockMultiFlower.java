/*
 * Declares the multi-flower block. Each placed block gets a new TileMultiFlower from createTile,
 * and activating it opens the GUI registered under ContentBotania.GuiIDMultiFlower at the block's
 * own coordinates, where that GUI finds the tile.
 */
package by.lanvinex.mwicontent.botania.blocks;

import by.lanvinex.basicfml.block.BlockInventory;
import by.lanvinex.mwicontent.botania.ContentBotania;
import by.lanvinex.mwicontent.botania.tile.multi.TileMultiFlower;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.ContentManager;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Multi-flower block; its tile holds the flowers and inventories, and it is drawn by a model renderer.
 */
public class BlockMultiFlower extends BlockInventory
{
	public BlockMultiFlower()
	{
		super(Material.field_151576_e);
		func_149663_c("blockMultiFlower");
		func_149711_c(2.2F);
		func_149752_b(50F);
		func_149647_a(ContentManager.tabMWIntegration);
	}

	@Override
	public TileEntity createTile(World world, int meta)
	{
		// Every block gets a fresh tile whatever its metadata; the tile builds its own 72-slot
		// inventory.
		return new TileMultiFlower();
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// openGui is called only when field_72995_K is false, which is the server side here as in
		// the other tiles; the method returns true on both sides.
		if (!world.field_72995_K)
			player.openGui(MWIntegration.INSTANCE, ContentBotania.GuiIDMultiFlower, world, x, y, z);
		return true;
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public int func_149645_b()
	{
		return -1;
	}
}
