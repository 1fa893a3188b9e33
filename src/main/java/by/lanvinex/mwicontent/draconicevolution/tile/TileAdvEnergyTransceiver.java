package by.lanvinex.mwicontent.draconicevolution.tile;

import by.lanvinex.mwintegration.common.ContentConfig;

import com.brandon3055.draconicevolution.common.tileentities.energynet.TileEnergyTransceiver;

import ic2.api.energy.tile.IEnergySink;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;
import ru.justagod.cutter.invoke.Invoke;

/**
 * Draconic Evolution energy transceiver of the advanced power tier (1). Mounted on an IC2 energy
 * sink (the block behind its facing, whose side was clicked), it hands the sink the RF it would
 * send, as EU at ContentConfig.ENERGY_RF_PER_EU RF for 1 EU.
 */
public class TileAdvEnergyTransceiver extends TileEnergyTransceiver {
	public TileAdvEnergyTransceiver() {
		// 1 selects the advanced tier in the Draconic Evolution base class.
		super(1);
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		// The IC2 hand-off runs only on the server, after the base tick has done its own transfer.
		if (!field_145850_b.field_72995_K)
			Invoke.server(this::sendToEnergySink);
	}

	@GradleSideOnly(GradleSide.SERVER)
	private void sendToEnergySink() {
		// The sink is the block one step opposite the facing.
		ForgeDirection direction = ForgeDirection.getOrientation(facing).getOpposite();
		TileEntity tile = field_145850_b.func_147438_o(field_145851_c + direction.offsetX, field_145848_d + direction.offsetY, field_145849_e + direction.offsetZ);
		if (!(tile instanceof IEnergySink))
			return;
		IEnergySink sink = (IEnergySink) tile;
		// For example 100 RF at 4 RF per EU gives 25 EU, less if the sink wants less.
		double energy = Math.min(extractEnergy(direction, Integer.MAX_VALUE, true) / (double) ContentConfig.ENERGY_RF_PER_EU, sink.getDemandedEnergy());
		// Only the EU the sink keeps is charged: injectEnergy returns what is left over. For
		// example, offering 25 EU with 5 left over extracts 20 × 4 = 80 RF at 4 RF per EU. The
		// sink sees the energy arrive from the side facing this tile.
		if (energy > 0)
			extractEnergy(direction, (int) Math.round((energy - sink.injectEnergy(direction.getOpposite(), energy, energy)) * ContentConfig.ENERGY_RF_PER_EU), false);
	}
}
