/*
 * Defines a stone block for mana spreaders, drawn with livingwood's icons. Its tile entity comes
 * from a supplier given to the constructor. On placement it turns Botania's spreader tile toward
 * the direction chosen from the placer. Wand use and the wand HUD are forwarded to the tile, and
 * Botania's wand gets a wireframe inset by one sixteenth of a block on every side. Render type -1
 * and the non-opaque flags leave the visible model to the tile entity renderer.
 */
package by.lanvinex.mwicontent.botania.blocks;

import by.lanvinex.mwicontent.botania.tile.spreaders.TileManaSpreader;
import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import vazkii.botania.api.wand.IWandHUD;
import vazkii.botania.api.wand.IWandable;
import vazkii.botania.api.wand.IWireframeAABBProvider;
import vazkii.botania.common.block.ModBlocks;
import vazkii.botania.common.block.tile.mana.TileSpreader;

public class BlockManaSpreader extends BlockContainer implements IWandable, IWandHUD, IWireframeAABBProvider
{
	/**
	 * One sixteenth of a block, used as the inset of the wireframe box on each face.
	 */
	private static final float VOXEL_SIZE = 1F / 16F;

	private Supplier<? extends TileManaSpreader> tileEntitySupplier;

	public BlockManaSpreader(String blockName, Supplier<? extends TileManaSpreader> tileSupplier)
	{
		super(Material.field_151576_e);
		func_149663_c(blockName);
		func_149711_c(2.0F);
		func_149752_b(10F);
		func_149672_a(Block.field_149769_e);

		func_149647_a(ContentManager.tabMWIntegration);
		this.tileEntitySupplier = tileSupplier;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		return ModBlocks.livingwood.func_149691_a(side, 0);
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		// If the tile at the position is not Botania's TileSpreader, placement leaves it
		// unrotated.
		if (tileEntity instanceof TileSpreader)
		{
			TileSpreader tileSpreader = (TileSpreader) tileEntity;
			// The piston placement helper returns a facing from 0 to 5 based on the placer's
			// position and view. Facings 0 and 1 set rotationY to -90 or 90. Facings 2 and 3 set
			// rotationX to 270 or 90. Facing 4 keeps the tile's initial rotation, and any other
			// value sets rotationX to 180. Each case changes one axis and leaves the other
			// untouched.
			int facing = BlockPistonBase.func_150071_a(world, x, y, z, placer);

			switch (facing)
			{
				case 0:
					tileSpreader.rotationY = -90;
					break;
				case 1:
					tileSpreader.rotationY = 90;
					break;
				case 2:
					tileSpreader.rotationX = 270;
					break;
				case 3:
					tileSpreader.rotationX = 90;
					break;
				case 4:
					break;
				default:
					tileSpreader.rotationX = 180;
			}
		}
	}

	@Override
	public int func_149692_a(int meta)
	{
		return meta;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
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
		return -1;
	}

	@Override
	public boolean onUsedByWand(EntityPlayer player, ItemStack stack, World world, int x, int y, int z, int side)
	{
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		// Wand use requires this mod's TileManaSpreader, while renderHUD below casts to Botania's
		// TileSpreader.
		if (tileEntity instanceof TileManaSpreader)
		{
			((TileManaSpreader) tileEntity).onWanded(player, stack);
			return true;
		}

		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void renderHUD(Minecraft mc, ScaledResolution res, World world, int x, int y, int z)
	{
		((TileSpreader) world.func_147438_o(x, y, z)).renderHUD(mc, res);
	}

	@Override
	public AxisAlignedBB getWireframeAABB(World world, int x, int y, int z)
	{
		// The box is inset by VOXEL_SIZE on every face. For example, the block at (10, 64, -3)
		// gets a box from (10.0625, 64.0625, -2.9375) to (10.9375, 64.9375, -2.0625).
		return AxisAlignedBB.func_72330_a(
				(x + VOXEL_SIZE), (y + VOXEL_SIZE), (z + VOXEL_SIZE),
				(x + 1 - VOXEL_SIZE), (y + 1 - VOXEL_SIZE), (z + 1 - VOXEL_SIZE));
	}

}
