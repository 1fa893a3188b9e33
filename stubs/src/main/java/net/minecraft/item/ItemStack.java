// Stand-in for Minecraft 1.7.10's ItemStack: only what this mod uses.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;

public final class ItemStack {
	public int field_77994_a;
	private Item field_151002_e;
	private int field_77991_e;
	public NBTTagCompound field_77990_d;

	public ItemStack(Block block) {
		this(block, 1);
	}

	public ItemStack(Block block, int size) {
		this(block, size, 0);
	}

	public ItemStack(Block block, int size, int damage) {
		this(Item.func_150898_a(block), size, damage);
	}

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int size) {
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage) {
		field_151002_e = item;
		field_77994_a = size;
		field_77991_e = Math.max(damage, 0);
	}

	public static ItemStack func_77949_a(NBTTagCompound nbt) {
		Item item = nbt.func_74764_b("id") ? Item.func_150899_d(nbt.func_74765_d("id")) : null;
		if (item == null) return null;
		ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
		if (nbt.func_74764_b("tag")) stack.field_77990_d = nbt.func_74775_l("tag");
		return stack;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
		nbt.func_74777_a("id", (short) Item.func_150891_b(field_151002_e));
		nbt.func_74774_a("Count", (byte) field_77994_a);
		nbt.func_74777_a("Damage", (short) field_77991_e);
		if (field_77990_d != null) nbt.func_74782_a("tag", field_77990_d);
		return nbt;
	}

	public Item func_77973_b() {
		return field_151002_e;
	}

	public int func_77960_j() {
		return field_77991_e;
	}

	public void func_77964_b(int damage) {
		field_77991_e = Math.max(damage, 0);
	}

	public IIcon func_77954_c() {
		return field_151002_e.func_77617_a(field_77991_e);
	}

	public int func_77958_k() {
		return field_151002_e.func_77612_l();
	}

	/**
	 * The Unbreakable tag is not checked here, and items with subtypes count as not damageable,
	 * unlike Minecraft.
	 */
	public boolean func_77984_f() {
		return field_151002_e.func_77645_m();
	}

	public int func_77976_d() {
		return field_151002_e.func_77639_j();
	}

	public boolean func_77942_o() {
		return field_77990_d != null;
	}

	public NBTTagCompound func_77978_p() {
		return field_77990_d;
	}

	public void func_77982_d(NBTTagCompound nbt) {
		field_77990_d = nbt;
	}

	public ItemStack func_77979_a(int amount) {
		ItemStack split = new ItemStack(field_151002_e, amount, field_77991_e);
		if (field_77990_d != null) split.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
		field_77994_a -= amount;
		return split;
	}

	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
		if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
		return copy;
	}

	public boolean func_77969_a(ItemStack other) {
		return other != null && field_151002_e == other.field_151002_e && field_77991_e == other.field_77991_e;
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b) {
		if (a == null || b == null) return a == b;
		return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b) {
		if (a == null || b == null) return a == b;
		return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
	}

	/**
	 * Prints the Item object here, not its unlocalized name as Minecraft does.
	 */
	public String toString() {
		return field_77994_a + "x" + field_151002_e + "@" + field_77991_e;
	}
}
