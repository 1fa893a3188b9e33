// Stand-in for Thaumcraft's IInfusionStabiliser, as this mod's Thaumcraft build declares it (with the two values).
package thaumcraft.api.crafting;

import net.minecraft.world.World;

public interface IInfusionStabiliser {
	boolean canStabaliseInfusion(World world, int x, int y, int z);

	float getStabilizationValue();

	float getDestabilizationValue();
}
