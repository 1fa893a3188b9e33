// Stand-in for IC2's LogCategory: only what this mod uses.
package ic2.core.util;

public enum LogCategory {
	Block
}
