/*
 * Turns a storage cell placed in the single slot into a cobblestone source: on the server, each
 * inventory notification looks up the cell's item inventory through the AE cell registry and
 * injects one fixed, very large cobblestone stack into it. The tile never ticks, so all of its
 * work happens in the listener callback.
 */
package by.lanvinex.mwicontent.ae2.tile;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.ICellHandler;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEItemStack;

import by.lanvinex.basicfml.tileentity.TileEntityInventory;
import by.lanvinex.mwicontent.ae2.util.TileEntityActionSource;
import by.lanvinex.mwintegration.common.inventory.InventoryNotifiable;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class TileCobblestoneDuplicator extends TileEntityInventory<InventoryNotifiable> implements InventoryNotifiable.InventoryNotifiableListener {

	/**
	 * Stack size of every injection; whatever part injectItems returns as not accepted is ignored.
	 */
	private final static long COBBLESTONE_AMOUNT = 2305843009213693951L;

	protected final BaseActionSource actionSource;

	public TileCobblestoneDuplicator() {
		// One-slot inventory that is given this tile, which is also the listener type it notifies.
		this.inventory = new InventoryNotifiable(this, 1);
		this.actionSource = new TileEntityActionSource();
	}

	@Override
	public boolean canUpdate () {
		return false;
	}

	/**
	 * On the server, a storage cell put in the slot gets COBBLESTONE_AMOUNT cobblestone injected
	 * into its item inventory.
	 */
	@Override
	public void onInventoryNotified() {
		ItemStack cell = inventory.func_70301_a(0);
		// Each notification with a cell in the slot injects again; the client and an empty slot do
		// nothing.
		if (field_145850_b == null || field_145850_b.field_72995_K || cell == null) return;
		ICellHandler handler = AEApi.instance().registries().cell().getHandler(cell);
		IMEInventoryHandler<IAEItemStack> items = handler == null ? null : handler.getCellInventory(cell, null, StorageChannel.ITEMS);
		if (items != null) {
			items.injectItems(AEApi.instance().storage().createItemStack(new ItemStack(Blocks.field_150347_e)).setStackSize(COBBLESTONE_AMOUNT), Actionable.MODULATE, actionSource);
		}
	}

}
