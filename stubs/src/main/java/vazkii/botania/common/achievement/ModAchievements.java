// Stand-in for Botania's ModAchievements: only what this mod uses.
package vazkii.botania.common.achievement;

import net.minecraft.stats.Achievement;

public final class ModAchievements {
	public static Achievement manaPoolPickup = new Achievement();
}
