// Stand-in for Applied Energistics 2's IPartItem: only what this mod uses.
package appeng.api.parts;

import net.minecraft.item.ItemStack;

public interface IPartItem {
	IPart createPartFromItemStack(ItemStack is);
}
