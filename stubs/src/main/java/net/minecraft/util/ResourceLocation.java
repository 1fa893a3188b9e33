// Stand-in for Minecraft 1.7.10's ResourceLocation: only what this mod uses.
package net.minecraft.util;

/**
 * Unlike Minecraft's, equality here is identity: equals is not overridden.
 */
public class ResourceLocation {
	private final String field_110626_a;
	private final String field_110625_b;

	public ResourceLocation(String domain, String path) {
		field_110626_a = domain.toLowerCase();
		field_110625_b = path;
	}

	public ResourceLocation(String location) {
		this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
	}

	public String toString() {
		return field_110626_a + ":" + field_110625_b;
	}
}
