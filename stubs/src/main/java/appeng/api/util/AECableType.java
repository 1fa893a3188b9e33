// Stand-in for Applied Energistics 2's AECableType: only what this mod uses.
package appeng.api.util;

public enum AECableType {
	SMART
}
