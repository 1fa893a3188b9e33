// Stand-in for IC2's BlocksItems: registers and hands out IC2's fluids; only what this mod uses.
package ic2.core.init;

import java.util.EnumMap;
import java.util.Map;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class BlocksItems {
	private static final Map<InternalName, Fluid> fluids = new EnumMap<>(InternalName.class);

	static {
		Fluid uu = new Fluid("ic2uumatter");
		FluidRegistry.registerFluid(uu);
		fluids.put(InternalName.fluidUuMatter, uu);
	}

	public static Fluid getFluid(InternalName name) {
		return fluids.get(name);
	}
}
