// Stand-in for Applied Energistics 2's IEnergyGrid: only what this mod uses.
package appeng.api.networking.energy;

import appeng.api.config.Actionable;

public interface IEnergyGrid extends IEnergySource {
	double injectPower(double amt, Actionable mode);

	boolean isNetworkPowered();
}
