// Stand-in for Minecraft 1.7.10's Block (with the Forge additions this mod uses): only what this mod uses.
package net.minecraft.block;

import java.util.List;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
	public static final SoundType field_149769_e = new SoundType();
	public static final SoundType field_149777_j = new SoundType();
	private String field_149770_b;
	protected String field_149768_d;
	protected IIcon field_149761_L;

	/**
	 * The material is dropped, unlike Minecraft, which keeps it as the block's material.
	 */
	protected Block(Material material) {
	}

	public Block func_149663_c(String name) {
		field_149770_b = name;
		return this;
	}

	public String func_149739_a() {
		return "tile." + field_149770_b;
	}

	public String func_149732_F() {
		return StatCollector.func_74838_a(func_149739_a() + ".name");
	}

	/**
	 * This setter and the next four ignore their argument and only return the block; Minecraft
	 * stores the hardness, resistance, light, sound and creative tab.
	 */
	public Block func_149711_c(float hardness) {
		return this;
	}

	public Block func_149752_b(float resistance) {
		return this;
	}

	public Block func_149715_a(float light) {
		return this;
	}

	public Block func_149672_a(SoundType sound) {
		return this;
	}

	public Block func_149647_a(CreativeTabs tab) {
		return this;
	}

	public Block func_149658_d(String name) {
		field_149768_d = name;
		return this;
	}

	protected String func_149641_N() {
		return field_149768_d == null ? "MISSING_ICON_BLOCK_" + field_149770_b : field_149768_d;
	}

	/**
	 * Bounds are not stored here, unlike Minecraft.
	 */
	public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
	}

	/**
	 * Registers nothing; Minecraft sets the block icon from the texture name here.
	 */
	public void func_149651_a(IIconRegister register) {
	}

	public IIcon func_149691_a(int side, int meta) {
		return field_149761_L;
	}

	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
		return func_149691_a(side, world.func_72805_g(x, y, z));
	}

	public boolean func_149662_c() {
		return true;
	}

	public boolean func_149686_d() {
		return true;
	}

	public int func_149645_b() {
		return 0;
	}

	public int func_149692_a(int meta) {
		return 0;
	}

	public int func_149643_k(World world, int x, int y, int z) {
		return func_149692_a(world.func_72805_g(x, y, z));
	}

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	public void func_149695_a(World world, int x, int y, int z, Block neighbor) {
	}

	public void func_149670_a(World world, int x, int y, int z, Entity entity) {
	}

	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		if (hasTileEntity(meta)) world.func_147475_p(x, y, z);
	}

	public void func_149666_a(Item item, CreativeTabs tab, List<ItemStack> list) {
		list.add(new ItemStack(item, 1, 0));
	}

	public boolean func_149740_M() {
		return false;
	}

	public int func_149736_g(World world, int x, int y, int z, int side) {
		return 0;
	}

	public boolean hasTileEntity(int meta) {
		return this instanceof ITileEntityProvider;
	}

	public TileEntity createTileEntity(World world, int meta) {
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, meta) : null;
	}

	public static class SoundType {
	}
}
