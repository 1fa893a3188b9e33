// Stand-in for Applied Energistics 2's SlotFake: only what this mod uses.
package appeng.container.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class SlotFake extends AppEngSlot {
	public SlotFake(IInventory inv, int idx, int x, int y) {
		super(inv, idx, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack par1ItemStack) {
		return false;
	}

	@Override
	public boolean func_82869_a(EntityPlayer par1EntityPlayer) {
		return false;
	}

	@Override
	public ItemStack func_75209_a(int par1) {
		return null;
	}
}
