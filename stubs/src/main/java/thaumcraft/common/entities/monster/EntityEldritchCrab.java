// Stand-in for Thaumcraft 4's EntityEldritchCrab: only a type here.
package thaumcraft.common.entities.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityEldritchCrab extends EntityLivingBase {
	public EntityEldritchCrab(World world) {
		super(world);
	}
}
