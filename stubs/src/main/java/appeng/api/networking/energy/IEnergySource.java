// Stand-in for Applied Energistics 2's IEnergySource: only what this mod uses.
package appeng.api.networking.energy;

import appeng.api.config.Actionable;
import appeng.api.config.PowerMultiplier;

public interface IEnergySource {
	double extractAEPower(double amt, Actionable mode, PowerMultiplier usePowerMultiplier);
}
