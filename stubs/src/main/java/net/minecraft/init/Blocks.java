// Stand-in for Minecraft 1.7.10's Blocks: plain blocks for the fields this mod uses.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
	/**
	 * All but air are plain rock Blocks here; Minecraft's use their own classes, and several other
	 * materials.
	 */
	public static final Block field_150350_a = new Block(Material.field_151579_a) {}.func_149663_c("air");
	public static final Block field_150348_b = new Block(Material.field_151576_e) {}.func_149663_c("stone");
	public static final Block field_150347_e = new Block(Material.field_151576_e) {}.func_149663_c("stonebrick");
	public static final Block field_150364_r = new Block(Material.field_151576_e) {}.func_149663_c("log");
	public static final Block field_150335_W = new Block(Material.field_151576_e) {}.func_149663_c("tnt");
	public static final Block field_150480_ab = new Block(Material.field_151576_e) {}.func_149663_c("fire");
	public static final Block field_150424_aL = new Block(Material.field_151576_e) {}.func_149663_c("hellrock");
	public static final Block field_150467_bQ = new Block(Material.field_151576_e) {}.func_149663_c("anvil");
}
