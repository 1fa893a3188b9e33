// Stand-in for Draconic Evolution's TileWirelessEnergyTransceiver: only what this mod uses.
package com.brandon3055.draconicevolution.common.tileentities.energynet;

public class TileWirelessEnergyTransceiver extends TileRemoteEnergyBase {
	public TileWirelessEnergyTransceiver(int powerTier) {
		this.powerTier = powerTier;
	}
}
