// Stand-in for Applied Energistics 2's IItemGroup: only what this mod uses.
package appeng.api.implementations.items;

import java.util.Set;
import net.minecraft.item.ItemStack;

public interface IItemGroup {
	String getUnlocalizedGroupName(Set<ItemStack> otherItems, ItemStack is);
}
