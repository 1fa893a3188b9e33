// Stand-in for IC2's IEnergySink: a tile that takes EU in; only what this mod's machines need.
package ic2.api.energy.tile;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergySink {
	double getDemandedEnergy();

	double injectEnergy(ForgeDirection directionFrom, double amount, double voltage);
}
