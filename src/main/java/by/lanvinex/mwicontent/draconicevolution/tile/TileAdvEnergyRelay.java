package by.lanvinex.mwicontent.draconicevolution.tile;

import com.brandon3055.draconicevolution.common.tileentities.energynet.TileEnergyRelay;

/**
 * Draconic Evolution energy relay of the advanced power tier (1).
 */
public class TileAdvEnergyRelay extends TileEnergyRelay {
	public TileAdvEnergyRelay() {
		// 1 selects the advanced tier in the Draconic Evolution base class.
		super(1);
	}
}
