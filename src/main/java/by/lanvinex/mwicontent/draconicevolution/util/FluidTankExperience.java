package by.lanvinex.mwicontent.draconicevolution.util;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

/**
 * Tank for the auto killer's experience, sized in experience levels; the amount is in experience
 * points. The amount is kept apart from any fluid, so the tank works with no "xpjuice" registered.
 */
public class FluidTankExperience extends FluidTank {
	/**
	 * Set in post-init from the "xpjuice" fluid; null when no mod registers it.
	 */
	public static Fluid fluidXP;

	private int experience;

	/**
	 * The capacity is fixed from the level count here; a saved amount above it is cut on load.
	 */
	public FluidTankExperience(int levels) {
		super(getExperienceForLevels(levels));
	}

	/**
	 * Experience points from level 0 up to the given level, by the vanilla level curve.
	 */
	public static int getExperienceForLevels(int levels) {
		int experience = 0;
		for (int level = 0; level < levels; level++)
			experience += level >= 30 ? 62 + (level - 30) * 7 : level >= 15 ? 17 + (level - 15) * 3 : 17;
		return experience;
	}

	/**
	 * The experience as "xpjuice", or null when empty or when no such fluid is registered.
	 */
	@Override
	public FluidStack getFluid() {
		// A new stack is built on each call, so a caller changing it leaves the tank's amount as
		// it is.
		return experience == 0 || fluidXP == null ? null : new FluidStack(fluidXP, experience);
	}

	@Override
	public int getFluidAmount() {
		return experience;
	}

	/**
	 * Adds up to the free space and returns how much was added.
	 */
	public int addExperience(int amount) {
		// The free space is never below zero, because readFromNBT clamps to the capacity.
		amount = Math.min(amount, capacity - experience);
		experience += amount;
		return amount;
	}

	/**
	 * Takes out up to the amount held and returns how much was taken.
	 */
	public int drainExperience(int amount) {
		amount = Math.min(amount, experience);
		experience -= amount;
		return amount;
	}

	@Override
	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
		// Only the amount is stored, with no fluid name, so a save loads the same with or without
		// "xpjuice".
		nbt.func_74768_a("Amount", experience);
		return nbt;
	}

	@Override
	public FluidTank readFromNBT(NBTTagCompound nbt) {
		// A lowered level limit cuts what was saved under the old one.
		experience = Math.min(capacity, nbt.func_74762_e("Amount"));
		return this;
	}
}
