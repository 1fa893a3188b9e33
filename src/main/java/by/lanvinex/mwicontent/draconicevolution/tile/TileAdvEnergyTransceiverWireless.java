package by.lanvinex.mwicontent.draconicevolution.tile;

import com.brandon3055.draconicevolution.common.tileentities.energynet.TileWirelessEnergyTransceiver;

/**
 * Draconic Evolution energy wireless transceiver of the advanced power tier (1).
 */
public class TileAdvEnergyTransceiverWireless extends TileWirelessEnergyTransceiver {
	public TileAdvEnergyTransceiverWireless() {
		// 1 selects the advanced tier in the Draconic Evolution base class.
		super(1);
	}
}
