// Stand-in for FML's Loader: answers from the set of mod ids the start loads.
package cpw.mods.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {
	public static final Set<String> LOADED = new HashSet<>();

	public static boolean isModLoaded(String modid) {
		return LOADED.contains(modid);
	}
}
