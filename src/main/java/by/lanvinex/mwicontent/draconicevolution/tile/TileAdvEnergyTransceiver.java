package by.lanvinex.mwicontent.draconicevolution.tile;

import com.brandon3055.draconicevolution.common.tileentities.energynet.TileEnergyTransceiver;

/**
 * Draconic Evolution energy transceiver of the advanced power tier (1).
 */
public class TileAdvEnergyTransceiver extends TileEnergyTransceiver {
	public TileAdvEnergyTransceiver() {
		super(1);
	}
}
