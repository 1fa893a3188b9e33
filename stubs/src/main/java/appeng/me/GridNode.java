// Stand-in for Applied Energistics 2's GridNode: only what this mod uses.
package appeng.me;

import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.me.helpers.AENetworkProxy;

public class GridNode implements IGridNode {
	final AENetworkProxy proxy;
	private final Grid grid;

	public GridNode(AENetworkProxy proxy, Grid grid) {
		this.proxy = proxy;
		this.grid = grid;
	}

	@Override
	public Grid getGrid() {
		return grid;
	}

	@Override
	public IGridHost getMachine() {
		return proxy.getMachine();
	}
}
