// Stand-in for Minecraft 1.7.10's EntityItem: a dropped stack in the world, only what this mod uses.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
	private ItemStack stack;

	public EntityItem(World world, double x, double y, double z, ItemStack stack) {
		super(world);
		func_70107_b(x, y, z);
		this.stack = stack;
	}

	/**
	 * A null stack stays null here; Minecraft returns a stone stack instead.
	 */
	public ItemStack func_92059_d() {
		return stack;
	}
}
