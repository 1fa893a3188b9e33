/*
 * Defines a half-height stone block for mana pools, drawn with livingrock's icon and a shared
 * mana-water icon. Its tile entity comes from a supplier given to the constructor. It derives
 * comparator output from the pool's fill level. It passes colliding item entities to the tile and
 * syncs the tile to nearby players when the tile reports a change. Wand use and the wand HUD are
 * forwarded to the tile, and crafting the block grants Botania's mana pool pickup achievement.
 */
package by.lanvinex.mwicontent.botania.blocks;

import by.lanvinex.mwicontent.botania.tile.pools.TileManaPool;
import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import vazkii.botania.api.internal.VanillaPacketDispatcher;
import vazkii.botania.api.wand.IWandHUD;
import vazkii.botania.api.wand.IWandable;
import vazkii.botania.client.core.helper.IconHelper;
import vazkii.botania.common.achievement.ICraftAchievement;
import vazkii.botania.common.achievement.ModAchievements;
import vazkii.botania.common.block.ModBlocks;

public class BlockManaPool extends BlockContainer implements IWandHUD, IWandable, ICraftAchievement
{
	/**
	 * This static icon is shared by every pool block. The first block to register icons sets it,
	 * and later registrations keep it because they find it non-null.
	 */
	@SideOnly(Side.CLIENT)
	public static IIcon ICON_MANA_WATER;

	private Supplier<? extends TileManaPool> tileEntitySupplier;

	public BlockManaPool(String blockName, Supplier<? extends TileManaPool> tileSupplier)
	{
		super(Material.field_151576_e);
		func_149663_c(blockName);
		func_149711_c(2.0F);
		func_149752_b(10F);
		func_149672_a(Block.field_149769_e);
		// The bounds cover the full block width but only the lower half of its height.
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
		func_149658_d("mwi:botania/pools/" + blockName);
		func_149647_a(ContentManager.tabMWIntegration);

		this.tileEntitySupplier = tileSupplier;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		if (ICON_MANA_WATER == null) ICON_MANA_WATER = IconHelper.forName(iconRegister, "manaWater");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		// Every side and metadata value gets livingrock's side-0, meta-0 icon.
		return ModBlocks.livingrock.func_149691_a(0, 0);
	}

	@Override
	public boolean func_149740_M()
	{
		return true;
	}

	@Override
	public int func_149736_g(World world, int x, int y, int z, int meta)
	{
		TileManaPool tileManaPool = (TileManaPool) world.func_147438_o(x, y, z);
		// Mana is scaled against the pool's capacity (current plus free space) to give comparator
		// strength. For example, a half-full pool gives 7.5, which truncates to 7.
		int value = (int) ((double) tileManaPool.getCurrentMana() / (tileManaPool.getAvailableSpaceForMana() + tileManaPool.getCurrentMana()) * 15);

		// Any non-zero mana raises the output to at least 1, so a nearly empty pool still
		// registers. For example, 1 mana in 100000 total capacity gives 0.00015, which truncates
		// to 0 and is then raised to 1. An empty pool with no capacity gives 0/0, which is NaN and
		// casts to 0.
		if (tileManaPool.getCurrentMana() > 0) value = Math.max(value, 1);

		return value;
	}

	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity)
	{
		if (entity instanceof EntityItem)
		{
			TileManaPool tileManaPool = (TileManaPool) world.func_147438_o(x, y, z);
			// Nearby players are only sent the tile's state when collideEntityItem reports that it
			// did something with the item.
			if (tileManaPool.collideEntityItem((EntityItem) entity)) VanillaPacketDispatcher.dispatchTEToNearbyPlayers(world, x, y, z);
		}
	}

	@Override
	public int func_149692_a(int meta)
	{
		// The dropped item keeps the metadata of the placed block.
		return meta;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Each call supplies the tile for one new block position.
		return tileEntitySupplier.get();
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	public boolean func_149686_d()
	{
		return false;
	}

	public int func_149645_b()
	{
		// Render type -1 stops the standard block renderer from drawing this block, so only the
		// tile entity renderer draws the pool.
		return -1;
	}

	@Override
	public boolean onUsedByWand(EntityPlayer player, ItemStack stack, World world, int x, int y, int z, int side)
	{
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		if (tileEntity instanceof TileManaPool)
		{
			((TileManaPool) tileEntity).onWanded(player, stack);
			return true;
		}

		return false;
	}

	/**
	 * Unlike onUsedByWand, this casts the tile directly, so it relies on the tile at the position
	 * being a TileManaPool.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void renderHUD(Minecraft mc, ScaledResolution res, World world, int x, int y, int z)
	{
		((TileManaPool) world.func_147438_o(x, y, z)).renderHUD(mc, res);
	}

	@Override
	public Achievement getAchievementOnCraft(ItemStack stack, EntityPlayer player, IInventory matrix)
	{
		// Every pool variant grants the same achievement, whatever the crafted stack.
		return ModAchievements.manaPoolPickup;
	}
}
