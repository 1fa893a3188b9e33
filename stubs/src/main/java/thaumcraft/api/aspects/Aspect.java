// Stand-in for Thaumcraft 4's Aspect: aspects kept by tag; the primal ones are defined.
package thaumcraft.api.aspects;

import java.util.LinkedHashMap;

public class Aspect {
	public static LinkedHashMap<String, Aspect> aspects = new LinkedHashMap<>();
	public static final Aspect AIR = new Aspect("aer"), EARTH = new Aspect("terra"), FIRE = new Aspect("ignis"), WATER = new Aspect("aqua"), ORDER = new Aspect("ordo"), ENTROPY = new Aspect("perditio");
	private final String tag;

	public Aspect(String tag) {
		this.tag = tag;
		// A tag used twice replaces the first here; Thaumcraft throws.
		aspects.put(tag, this);
	}

	public static Aspect getAspect(String tag) {
		return aspects.get(tag);
	}

	public String getTag() {
		return tag;
	}

	public String getName() {
		return Character.toUpperCase(tag.charAt(0)) + tag.substring(1);
	}
}
