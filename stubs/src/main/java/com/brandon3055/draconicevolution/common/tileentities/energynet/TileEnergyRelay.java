// Stand-in for Draconic Evolution's TileEnergyRelay: only what this mod uses.
package com.brandon3055.draconicevolution.common.tileentities.energynet;

public class TileEnergyRelay extends TileRemoteEnergyBase {
	public TileEnergyRelay(int powerTier) {
		this.powerTier = powerTier;
	}
}
