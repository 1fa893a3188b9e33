// Stand-in for Thaumcraft 4's EntityEldritchGolem: only a type here.
package thaumcraft.common.entities.monster.boss;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityEldritchGolem extends EntityLivingBase {
	public EntityEldritchGolem(World world) {
		super(world);
	}
}
