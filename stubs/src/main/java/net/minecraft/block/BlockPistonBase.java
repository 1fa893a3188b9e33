// Stand-in for Minecraft 1.7.10's BlockPistonBase: only what this mod uses (an entity's position and yaw as a facing; posY is the feet).
package net.minecraft.block;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class BlockPistonBase {
	public static int func_150071_a(World world, int x, int y, int z, EntityLivingBase entity) {
		if (Math.abs(entity.field_70165_t - x) < 2.0F && Math.abs(entity.field_70161_v - z) < 2.0F) {
			// Eye height ignores the entity's yOffset, which Minecraft subtracts.
			double eyes = entity.field_70163_u + 1.82D;
			if (eyes - y > 2.0D) return 1;
			if (y - eyes > 0.0D) return 0;
		}
		int facing = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		return facing == 0 ? 2 : facing == 1 ? 5 : facing == 2 ? 3 : 4;
	}
}
