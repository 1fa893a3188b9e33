package by.lanvinex.mwicontent.ae2.tile;

import appeng.api.networking.security.BaseActionSource;

import by.lanvinex.basicfml.tileentity.TileEntityInventory;
import by.lanvinex.mwicontent.ae2.util.TileEntityActionSource;
import by.lanvinex.mwintegration.common.inventory.InventoryNotifiable;

/**
 * Tile with a one-slot notifying inventory that reports changes back to this tile.
 */
public class TileCobblestoneDuplicator extends TileEntityInventory<InventoryNotifiable> implements InventoryNotifiable.InventoryNotifiableListener {

	private final static long COBBLESTONE_AMOUNT = 2305843009213693951L;

	protected final BaseActionSource actionSource;

	public TileCobblestoneDuplicator() {
		// The tile passes itself as listener, so slot changes call back into it.
		this.inventory = new InventoryNotifiable(this, 1);
		this.actionSource = new TileEntityActionSource();
	}

	/**
	 * Returning false keeps this tile out of per-tick updates.
	 */
	@Override
	public boolean canUpdate () {
		return false;
	}

}
