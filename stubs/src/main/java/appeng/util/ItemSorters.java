// Stand-in for Applied Energistics 2's ItemSorters: only what this mod uses.
package appeng.util;

public class ItemSorters {
	public static int compareInt(int a, int b) {
		return Integer.compare(a, b);
	}
}
