// Stand-in for Forge's FluidStack: only what this mod uses.
package net.minecraftforge.fluids;

public class FluidStack {
	public int amount;
	private final Fluid fluid;

	public FluidStack(Fluid fluid, int amount) {
		this.fluid = fluid;
		this.amount = amount;
	}

	public Fluid getFluid() {
		return fluid;
	}
}
