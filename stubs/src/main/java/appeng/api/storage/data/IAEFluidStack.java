// Stand-in for Applied Energistics 2's IAEFluidStack: only what this mod uses.
package appeng.api.storage.data;

import net.minecraftforge.fluids.FluidStack;

public interface IAEFluidStack extends IAEStack<IAEFluidStack> {
	FluidStack getFluidStack();
}
