// Stand-in for Applied Energistics 2's IStorageHelper: only what this mod uses.
package appeng.api.storage;

import appeng.api.storage.data.IAEFluidStack;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface IStorageHelper {
	IAEItemStack createItemStack(ItemStack is);

	IAEFluidStack createFluidStack(FluidStack is);

	IItemList<IAEItemStack> createItemList();
}
