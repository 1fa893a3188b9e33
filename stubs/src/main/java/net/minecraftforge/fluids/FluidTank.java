// Stand-in for Forge's FluidTank: a fluid stack held up to a capacity.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidTank {
	protected FluidStack fluid;
	protected int capacity;

	public FluidTank(int capacity) {
		this.capacity = capacity;
	}

	public FluidStack getFluid() {
		return fluid;
	}

	public int getFluidAmount() {
		return fluid == null ? 0 : fluid.amount;
	}

	public int getCapacity() {
		return capacity;
	}

	public int fill(FluidStack resource, boolean doFill) {
		// Fluids match by identity alone here; Forge's fluid check also compares the stacks' NBT
		// tags.
		if (resource == null || fluid != null && fluid.getFluid() != resource.getFluid()) return 0;
		int filled = Math.min(capacity - getFluidAmount(), resource.amount);
		if (doFill && filled > 0) {
			if (fluid == null) fluid = new FluidStack(resource.getFluid(), 0);
			fluid.amount += filled;
		}
		return filled;
	}

	public FluidStack drain(int maxDrain, boolean doDrain) {
		if (fluid == null) return null;
		FluidStack drained = new FluidStack(fluid.getFluid(), Math.min(maxDrain, fluid.amount));
		if (doDrain && (fluid.amount -= drained.amount) <= 0) fluid = null;
		return drained;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
		if (fluid == null) nbt.func_74778_a("Empty", "");
		else {
			nbt.func_74778_a("FluidName", fluid.getFluid().getName());
			nbt.func_74768_a("Amount", fluid.amount);
		}
		return nbt;
	}

	public FluidTank readFromNBT(NBTTagCompound nbt) {
		Fluid read = FluidRegistry.getFluid(nbt.func_74779_i("FluidName"));
		fluid = read == null ? null : new FluidStack(read, nbt.func_74762_e("Amount"));
		return this;
	}
}
