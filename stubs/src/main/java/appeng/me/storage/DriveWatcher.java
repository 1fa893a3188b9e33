// Stand-in for Applied Energistics 2's DriveWatcher: only what this mod uses.
package appeng.me.storage;

import appeng.api.implementations.tiles.IChestOrDrive;
import appeng.api.storage.ICellHandler;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.data.IAEStack;
import net.minecraft.item.ItemStack;

public class DriveWatcher<T extends IAEStack<T>> extends MEInventoryHandler<T> {
	public DriveWatcher(IMEInventory<T> i, ItemStack is, ICellHandler han, IChestOrDrive cod) {
		// Ignores the extra arguments; AE2 uses them to blink the drive's cell.
		super(i, i.getChannel());
	}
}
