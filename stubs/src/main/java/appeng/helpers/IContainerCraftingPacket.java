// Stand-in for Applied Energistics 2's IContainerCraftingPacket: only what this mod uses.
package appeng.helpers;

import net.minecraft.inventory.IInventory;

public interface IContainerCraftingPacket {
	IInventory getInventoryByName(String name);

	boolean useRealItems();
}
