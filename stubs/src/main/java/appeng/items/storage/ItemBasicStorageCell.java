// Stand-in for Applied Energistics 2's ItemBasicStorageCell: an item storage cell with its idle drain; BasicCellHandler handles it.
package appeng.items.storage;

import appeng.api.implementations.items.IStorageCell;
import appeng.items.AEBaseItem;

public class ItemBasicStorageCell extends AEBaseItem implements IStorageCell {
	private final double idleDrain;

	public ItemBasicStorageCell(double idleDrain) {
		this.idleDrain = idleDrain;
	}

	@Override
	public double getIdleDrain() {
		return idleDrain;
	}
}
