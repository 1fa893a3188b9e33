// Stand-in for Minecraft 1.7.10's Entity: only what this mod uses.
package net.minecraft.entity;

import java.util.ArrayList;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class Entity {
	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public float field_70177_z;
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	private boolean sneaking;
	public boolean captureDrops;
	public ArrayList<EntityItem> capturedDrops = new ArrayList<>();

	public Entity(World world) {
		field_70170_p = world;
	}

	public void func_70029_a(World world) {
		field_70170_p = world;
	}

	public boolean func_70093_af() {
		return sneaking;
	}

	public void func_70095_a(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public double func_70092_e(double x, double y, double z) {
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * Only moves the position; Minecraft also recentres the bounding box.
	 */
	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	// Forge: with captureDrops set, a dropped stack is kept in capturedDrops instead of spawning.
	public EntityItem func_70099_a(ItemStack stack, float offsetY) {
		// Unlike Minecraft, an empty stack still yields an item and no pickup delay is set.
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
		if (captureDrops) capturedDrops.add(item);
		else field_70170_p.func_72838_d(item);
		return item;
	}
}
