// Stand-in for FML's Optional annotations: only what this mod uses.
package cpw.mods.fml.common;

public final class Optional {
	public @interface Method {
		String modid();
	}
}
