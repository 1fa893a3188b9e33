// Stand-in for Applied Energistics 2's AEFluidStack: only what this mod uses.
package appeng.util.item;

import appeng.api.storage.data.IAEFluidStack;
import java.util.Objects;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public final class AEFluidStack implements IAEFluidStack {
	private final Fluid fluid;
	private long stackSize;

	private AEFluidStack(Fluid fluid, long stackSize) {
		this.fluid = fluid;
		this.stackSize = stackSize;
	}

	public static AEFluidStack create(FluidStack fs) {
		return fs == null ? null : new AEFluidStack(fs.getFluid(), fs.amount);
	}

	@Override
	public long getStackSize() {
		return stackSize;
	}

	@Override
	public IAEFluidStack setStackSize(long size) {
		stackSize = size;
		return this;
	}

	@Override
	public void add(IAEFluidStack option) {
		if (option != null) stackSize += option.getStackSize();
	}

	@Override
	public IAEFluidStack copy() {
		return new AEFluidStack(fluid, stackSize);
	}

	@Override
	public FluidStack getFluidStack() {
		return new FluidStack(fluid, (int) Math.min(Integer.MAX_VALUE, stackSize));
	}

	@Override
	public boolean equals(Object o) {
		// Only the fluid is kept and compared; the FluidStack's NBT tag is dropped, while AE2
		// keeps it and compares it too.
		return o instanceof AEFluidStack && ((AEFluidStack) o).fluid == fluid;
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(fluid);
	}
}
