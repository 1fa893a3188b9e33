// Stand-in for Draconic Evolution's IHudDisplayBlock: only what this mod uses.
package com.brandon3055.draconicevolution.common.utills;

import java.util.List;
import net.minecraft.world.World;

public interface IHudDisplayBlock {
	List<String> getDisplayData(World world, int x, int y, int z);
}
