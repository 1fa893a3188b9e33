// Stand-in for Applied Energistics 2's IItemDefinition: only what this mod uses.
package appeng.api.definitions;

import com.google.common.base.Optional;
import net.minecraft.item.ItemStack;

public interface IItemDefinition {
	Optional<ItemStack> maybeStack(int stackSize);
}
