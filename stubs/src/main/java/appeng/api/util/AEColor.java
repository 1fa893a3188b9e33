// Stand-in for Applied Energistics 2's AEColor: only what this mod uses.
package appeng.api.util;

public enum AEColor {
	Transparent(0x1B2344, 0x895CA8, 0xD7BBEC);

	public final int blackVariant;
	public final int mediumVariant;
	public final int whiteVariant;

	AEColor(int blackHex, int medHex, int whiteHex) {
		blackVariant = blackHex;
		mediumVariant = medHex;
		whiteVariant = whiteHex;
	}
}
