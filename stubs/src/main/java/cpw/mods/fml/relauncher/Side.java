// Stand-in for FML's Side: only what this mod uses.
package cpw.mods.fml.relauncher;

public enum Side {
	CLIENT, SERVER
}
