// Stand-in for Minecraft 1.7.10's Enchantment: only what this mod uses.
package net.minecraft.enchantment;

public class Enchantment {
	public static final Enchantment field_77338_j = new Enchantment(16);
	public static final Enchantment field_77334_n = new Enchantment(20);
	public static final Enchantment field_77335_o = new Enchantment(21);
	public final int field_77352_x;

	protected Enchantment(int id) {
		field_77352_x = id;
	}
}
