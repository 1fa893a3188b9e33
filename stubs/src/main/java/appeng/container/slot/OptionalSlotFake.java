// Stand-in for Applied Energistics 2's OptionalSlotFake: only what this mod uses.
package appeng.container.slot;

import net.minecraft.inventory.IInventory;

/**
 * Always enabled here; AE2 asks its IOptionalSlotHost whether the slot is enabled.
 */
public class OptionalSlotFake extends SlotFake {
	public OptionalSlotFake(IInventory inv, int idx, int x, int y) {
		super(inv, idx, x, y);
	}
}
