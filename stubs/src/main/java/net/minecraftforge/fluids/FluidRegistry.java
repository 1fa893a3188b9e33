// Stand-in for Forge's FluidRegistry: fluids kept by name.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

public class FluidRegistry {
	/**
	 * Water and lava are not registered here, unlike Forge.
	 */
	private static final Map<String, Fluid> FLUIDS = new HashMap<>();

	public static boolean registerFluid(Fluid fluid) {
		return FLUIDS.putIfAbsent(fluid.getName(), fluid) == null;
	}

	public static Fluid getFluid(String name) {
		return FLUIDS.get(name);
	}
}
