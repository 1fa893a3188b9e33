// Stand-in for Applied Energistics 2's SlotCraftingTerm: only what this mod uses.
package appeng.container.slot;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IStorageMonitorable;
import appeng.helpers.IContainerCraftingPacket;
import appeng.helpers.InventoryAction;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class SlotCraftingTerm extends AppEngSlot {
	public SlotCraftingTerm(EntityPlayer player, BaseActionSource mySrc, IEnergySource energySrc, IStorageMonitorable storage, IInventory cMatrix, IInventory secondMatrix, IInventory output, int x, int y, IContainerCraftingPacket ccp) {
		super(output, 0, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack par1ItemStack) {
		return false;
	}

	protected void func_75208_c(ItemStack par1ItemStack) {
	}

	/**
	 * Does nothing here, while AE2 crafts the result from the grid and matrix.
	 */
	public void doClick(InventoryAction action, EntityPlayer who) {
	}
}
