// Stand-in for Forge's Fluid: only what this mod uses.
package net.minecraftforge.fluids;

import net.minecraft.util.IIcon;

public class Fluid {
	protected final String fluidName;
	protected IIcon stillIcon;

	public Fluid(String fluidName) {
		this.fluidName = fluidName;
	}

	public String getName() {
		return fluidName;
	}

	/**
	 * Gives the bare name here; Forge translates the unlocalized name.
	 */
	public String getLocalizedName() {
		return fluidName;
	}

	public IIcon getIcon() {
		return stillIcon;
	}
}
