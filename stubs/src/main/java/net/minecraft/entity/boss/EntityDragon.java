// Stand-in for Minecraft 1.7.10's EntityDragon: only what this mod uses (a type).
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityDragon extends EntityLivingBase implements IBossDisplayData {
	public EntityDragon(World world) {
		super(world);
	}
}
