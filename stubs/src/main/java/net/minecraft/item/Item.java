// Stand-in for Minecraft 1.7.10's Item (with the Forge additions this mod uses): only what this mod uses.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.IIcon;

public class Item {
	static final List<Item> REGISTRY = new ArrayList<>();
	static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();
	protected int field_77777_bU = 64;
	private int field_77699_b;
	protected boolean field_77787_bX;
	private String field_77774_bZ;
	protected IIcon field_77791_bV;

	public Item() {
		REGISTRY.add(this);
	}

	/**
	 * Ids here follow creation order from 0, so the first item shares id 0 with null; Minecraft
	 * uses its registry.
	 */
	public static int func_150891_b(Item item) {
		return item == null ? 0 : REGISTRY.indexOf(item);
	}

	public static Item func_150899_d(int id) {
		return id >= 0 && id < REGISTRY.size() ? REGISTRY.get(id) : null;
	}

	/**
	 * A block with no item gets a new ItemBlock here; Minecraft returns null.
	 */
	public static Item func_150898_a(Block block) {
		Item item = BLOCK_ITEMS.get(block);
		return item != null ? item : new ItemBlock(block);
	}

	public Item func_77625_d(int size) {
		field_77777_bU = size;
		return this;
	}

	public int func_77639_j() {
		return field_77777_bU;
	}

	public int func_77612_l() {
		return field_77699_b;
	}

	public boolean func_77645_m() {
		return field_77699_b > 0 && !field_77787_bX;
	}

	public Item func_77627_a(boolean subtypes) {
		field_77787_bX = subtypes;
		return this;
	}

	public int func_77647_b(int damage) {
		return 0;
	}

	public Item func_77655_b(String name) {
		field_77774_bZ = name;
		return this;
	}

	public String func_77658_a() {
		return "item." + field_77774_bZ;
	}

	public String func_77667_c(ItemStack stack) {
		return func_77658_a();
	}

	public Item func_111206_d(String name) {
		return this;
	}

	public Item func_77637_a(CreativeTabs tab) {
		return this;
	}

	public void func_94581_a(IIconRegister register) {
	}

	public IIcon func_77617_a(int damage) {
		return field_77791_bV;
	}

	public int func_94901_k() {
		return 1;
	}

	public boolean func_77630_h(ItemStack stack) {
		return true;
	}

	public boolean hasContainerItem(ItemStack stack) {
		return false;
	}

	public ItemStack getContainerItem(ItemStack stack) {
		return null;
	}

	public boolean isRepairable() {
		return func_77645_m() && !field_77787_bX;
	}
}
