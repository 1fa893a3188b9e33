// Stand-in for Applied Energistics 2's SlotCraftingMatrix: only what this mod uses.
package appeng.container.slot;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;

public class SlotCraftingMatrix extends AppEngSlot {
	private final Container c;

	public SlotCraftingMatrix(Container c, IInventory par1iInventory, int par2, int par3, int par4) {
		super(par1iInventory, par2, par3, par4);
		this.c = c;
	}

	@Override
	public void func_75218_e() {
		super.func_75218_e();
		c.func_75130_a(field_75224_c);
	}
}
