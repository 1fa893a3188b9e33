package by.lanvinex.mwicontent.draconicevolution.util;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidTank;

/**
 * Tank for the auto killer's experience, sized in experience levels; the amount is in experience
 * points.
 */
public class FluidTankExperience extends FluidTank {
	/**
	 * Set in post-init from the "xpjuice" fluid; null when no mod registers it.
	 */
	public static Fluid fluidXP;

	public FluidTankExperience(int levels) {
		super(getExperienceForLevels(levels));
	}

	/**
	 * Experience points from level 0 up to the given level, by the vanilla level curve.
	 */
	public static int getExperienceForLevels(int levels) {
		int experience = 0;
		for (int level = 0; level < levels; level++)
			experience += level >= 30 ? 62 + (level - 30) * 7 : level >= 15 ? 17 + (level - 15) * 3 : 17;
		return experience;
	}
}
