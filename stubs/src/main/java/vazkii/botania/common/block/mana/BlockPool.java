// Stand-in for Botania's BlockPool: only the mana icon this mod reads.
package vazkii.botania.common.block.mana;

import net.minecraft.util.IIcon;

public class BlockPool {
	public static IIcon manaIcon;
}
