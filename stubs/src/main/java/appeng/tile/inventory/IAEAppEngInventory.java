// Stand-in for Applied Energistics 2's IAEAppEngInventory: only what this mod uses.
package appeng.tile.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public interface IAEAppEngInventory {
	void saveChanges();

	void onChangeInventory(IInventory inv, int slot, InvOperation mc, ItemStack removedStack, ItemStack newStack);
}
