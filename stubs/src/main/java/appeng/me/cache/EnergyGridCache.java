// Stand-in for Applied Energistics 2's EnergyGridCache: a plain stored amount of AE; posts a power status change when it empties or fills.
package appeng.me.cache;

import appeng.api.config.Actionable;
import appeng.api.config.PowerMultiplier;
import appeng.api.networking.IGrid;
import appeng.api.networking.energy.IEnergyGrid;
import appeng.api.networking.events.MENetworkPowerStatusChange;

public class EnergyGridCache implements IEnergyGrid {
	private final IGrid grid;
	private double stored;

	public EnergyGridCache(IGrid g) {
		grid = g;
	}

	@Override
	public double extractAEPower(double amt, Actionable mode, PowerMultiplier usePowerMultiplier) {
		double got = Math.min(usePowerMultiplier.multiply(amt), stored);
		if (mode == Actionable.MODULATE && got > 0) {
			stored -= got;
			if (stored <= 0) {
				stored = 0;
				grid.postEvent(new MENetworkPowerStatusChange());
			}
		}
		return usePowerMultiplier.divide(got);
	}

	@Override
	public double injectPower(double amt, Actionable mode) {
		if (mode == Actionable.MODULATE && amt > 0) {
			boolean wasPowered = stored > 0;
			stored += amt;
			if (!wasPowered) grid.postEvent(new MENetworkPowerStatusChange());
		}
		// Always 0, as this store has no capacity; the real grid returns the power it could not
		// store.
		return 0;
	}

	@Override
	public boolean isNetworkPowered() {
		return stored > 0;
	}
}
