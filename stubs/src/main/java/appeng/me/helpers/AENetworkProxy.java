// Stand-in for Applied Energistics 2's AENetworkProxy: gives its host a node on its own plain grid once ready; channels are not modelled.
package appeng.me.helpers;

import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.networking.energy.IEnergyGrid;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.networking.ticking.ITickManager;
import appeng.me.Grid;
import appeng.me.GridAccessException;
import appeng.me.GridNode;
import appeng.me.cache.CraftingGridCache;

public class AENetworkProxy {
	private final IGridHost gp;
	private double idleDraw = 1.0;
	private GridNode node;

	public AENetworkProxy(IGridHost te) {
		gp = te;
	}

	public IGridHost getMachine() {
		return gp;
	}

	/**
	 * Ignores the flags, unlike the real proxy, which keeps them for its node.
	 */
	public void setFlags(GridFlags... requireChannel) {
	}

	public void setIdlePowerUsage(double idle) {
		idleDraw = idle;
	}

	public double getIdlePowerUsage() {
		return idleDraw;
	}

	public void onReady() {
		if (node != null) return;
		Grid g = new Grid();
		node = new GridNode(this, g);
		g.add(node);
	}

	public void update() {
		if (node != null) node.getGrid().update();
	}

	public IGridNode getNode() {
		return node;
	}

	public boolean isActive() {
		return node != null && node.getGrid().energy.isNetworkPowered();
	}

	public Grid getGrid() throws GridAccessException {
		if (node == null) throw new GridAccessException();
		return node.getGrid();
	}

	public IStorageGrid getStorage() throws GridAccessException {
		return getGrid().storage;
	}

	public IEnergyGrid getEnergy() throws GridAccessException {
		return getGrid().energy;
	}

	public ITickManager getTick() throws GridAccessException {
		return getGrid().tick;
	}

	public CraftingGridCache getCrafting() throws GridAccessException {
		return getGrid().crafting;
	}
}
