// Stand-in for Thaumcraft 4's EntityInhabitedZombie: only a type here.
package thaumcraft.common.entities.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityInhabitedZombie extends EntityLivingBase {
	public EntityInhabitedZombie(World world) {
		super(world);
	}
}
