// Stand-in for Minecraft 1.7.10's EntityLivingBase: only what this mod uses.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	public EntityLivingBase(World world) {
		super(world);
	}

	// Drops the mob's loot on death, more with a higher Looting level; mobs override it.
	protected void func_70628_a(boolean recentlyHit, int looting) {
	}

	// The experience the mob gives when killed; mobs override it.
	protected int func_70693_a(EntityPlayer player) {
		return 0;
	}
}
