// Stand-in for Applied Energistics 2's SlotFakeCraftingMatrix: only what this mod uses.
package appeng.container.slot;

import net.minecraft.inventory.IInventory;

public class SlotFakeCraftingMatrix extends SlotFake {
	public SlotFakeCraftingMatrix(IInventory inv, int idx, int x, int y) {
		super(inv, idx, x, y);
	}
}
