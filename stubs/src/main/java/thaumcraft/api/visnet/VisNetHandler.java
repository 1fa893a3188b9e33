// Stand-in for Thaumcraft 4's VisNetHandler: vis a caller has set at a place, drained from that place.
package thaumcraft.api.visnet;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.World;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public class VisNetHandler {
	private static final Map<List<Object>, AspectList> vis = new HashMap<>();

	public static void addVis(World world, int x, int y, int z, Aspect aspect, int amount) {
		vis.computeIfAbsent(Arrays.asList(world, x, y, z), place -> new AspectList()).add(aspect, amount);
	}

	public static int drainVis(World world, int x, int y, int z, Aspect aspect, int amount) {
		// Only this exact spot is searched; Thaumcraft draws vis through nearby relays.
		AspectList here = vis.get(Arrays.asList(world, x, y, z));
		int drained = here == null ? 0 : Math.min(amount, here.getAmount(aspect));
		if (drained > 0) here.remove(aspect, drained);
		return drained;
	}
}
