// Stand-in for Botania's IWireframeAABBProvider: only what this mod uses.
package vazkii.botania.api.wand;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public interface IWireframeAABBProvider {
	AxisAlignedBB getWireframeAABB(World world, int x, int y, int z);
}
