// Stand-in for Applied Energistics 2's ITickManager: only what this mod uses.
package appeng.api.networking.ticking;

import appeng.api.networking.IGridNode;

public interface ITickManager {
	boolean alertDevice(IGridNode node);

	boolean sleepDevice(IGridNode node);

	boolean wakeDevice(IGridNode node);
}
