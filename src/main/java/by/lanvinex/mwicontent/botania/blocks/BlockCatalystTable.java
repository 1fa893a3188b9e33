/*
 * Implements a stone-material inventory block for catalyst tables. Its tile entity comes from a
 * supplier given to the constructor, so one block class serves each table type. Right-clicking
 * opens the catalyst table GUI from the server side. Wand use and the wand HUD look up the tile at
 * the position and forward to whichever of three catalyst table tile types it is. The block is
 * neither opaque nor a normal cube and returns render type -1, so drawing is left to the tile
 * entity renderer bound on the client.
 */
package by.lanvinex.mwicontent.botania.blocks;

import by.lanvinex.basicfml.block.BlockInventory;
import by.lanvinex.mwicontent.botania.ContentBotania;
import by.lanvinex.mwicontent.botania.tile.TileAlchemyCatalystTable;
import by.lanvinex.mwicontent.botania.tile.TileCatalystTable;
import by.lanvinex.mwicontent.botania.tile.TileInfusionCatalystTable;
import by.lanvinex.mwicontent.botania.tile.TileWitcheryCatalystTable;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.ContentManager;

import java.util.function.Supplier;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import vazkii.botania.api.wand.IWandHUD;
import vazkii.botania.api.wand.IWandable;

public class BlockCatalystTable extends BlockInventory implements IWandHUD, IWandable
{
	/**
	 * Each call's result becomes the tile for one block position, so a supplier that returned a
	 * shared instance would share it between blocks.
	 */
	private final Supplier<? extends TileCatalystTable> tileEntitySupplier;

	public BlockCatalystTable(String blockName, Supplier<? extends TileCatalystTable> tileSupplier)
	{
		super(Material.field_151576_e);
		func_149663_c(blockName);
		func_149711_c(2.2F);
		func_149752_b(50F);

		func_149647_a(ContentManager.tabMWIntegration);
		this.tileEntitySupplier = tileSupplier;
	}

	@Override
	public TileEntity createTile(World world, int meta)
	{
		return tileEntitySupplier.get();
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// The GUI is only requested when the world is not the client world. True is returned on
		// both sides, so the click counts as handled either way.
		if (!world.field_72995_K)
			player.openGui(MWIntegration.INSTANCE, ContentBotania.GuiIDCatalystTable, world, x, y, z);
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

	public int func_149645_b()
	{
		return -1;
	}

	@Override
	public void renderHUD(Minecraft mc, ScaledResolution res, World world, int x, int y, int z)
	{
		TileEntity tileEntity = world.func_147438_o(x, y, z);

		// These are independent checks rather than else-if; a tile matching none of the three
		// types draws no HUD.
		if (tileEntity instanceof TileAlchemyCatalystTable)
			((TileAlchemyCatalystTable) tileEntity).renderHUD(mc, res);
		if (tileEntity instanceof TileWitcheryCatalystTable)
			((TileWitcheryCatalystTable) tileEntity).renderHUD(mc, res);
		if (tileEntity instanceof TileInfusionCatalystTable)
			((TileInfusionCatalystTable) tileEntity).renderHUD(mc, res);

	}

	@Override
	public boolean onUsedByWand(EntityPlayer player, ItemStack stack, World world, int x, int y, int z, int side)
	{
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		// The tile is tested against each table type in turn. If it is none of the three, false is
		// returned so the wand use counts as not handled.
		if (tileEntity instanceof TileAlchemyCatalystTable)
		{
			((TileAlchemyCatalystTable) tileEntity).onWanded(player, stack);
			return true;
		}
		if (tileEntity instanceof TileWitcheryCatalystTable)
		{
			((TileWitcheryCatalystTable) tileEntity).onWanded(player, stack);
			return true;
		}
		if (tileEntity instanceof TileInfusionCatalystTable)
		{
			((TileInfusionCatalystTable) tileEntity).onWanded(player, stack);
			return true;
		}
		return false;
	}
}
