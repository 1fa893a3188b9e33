// Stand-in for Applied Energistics 2's IAEItemStack: only what this mod uses.
package appeng.api.storage.data;

import net.minecraft.item.ItemStack;

public interface IAEItemStack extends IAEStack<IAEItemStack> {
	ItemStack getItemStack();
}
