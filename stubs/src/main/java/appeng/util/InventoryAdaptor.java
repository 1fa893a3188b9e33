// Stand-in for Applied Energistics 2's InventoryAdaptor: only what this mod uses.
package appeng.util;

import appeng.util.inv.AdaptorIInventory;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

public abstract class InventoryAdaptor {
	public static InventoryAdaptor getAdaptor(Object te, ForgeDirection d) {
		if (te instanceof EntityPlayer) return new AdaptorIInventory(((EntityPlayer) te).field_71071_by, 36);
		// The side argument is ignored, so an ISidedInventory's side rules are not applied, unlike
		// AE2's adaptors.
		return te instanceof IInventory ? new AdaptorIInventory((IInventory) te, ((IInventory) te).func_70302_i_()) : null;
	}

	public ItemStack addItems(ItemStack toBeAdded) {
		return add(toBeAdded, true);
	}

	public ItemStack simulateAdd(ItemStack toBeSimulated) {
		return add(toBeSimulated, false);
	}

	protected abstract ItemStack add(ItemStack is, boolean modulate);

	protected static ItemStack leftOver(ItemStack is, int left) {
		if (left <= 0) return null;
		ItemStack r = is.func_77946_l();
		r.field_77994_a = left;
		return r;
	}
}
