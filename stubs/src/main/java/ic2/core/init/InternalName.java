// Stand-in for IC2's InternalName: only what this mod uses.
package ic2.core.init;

public enum InternalName {
	fluidUuMatter
}
