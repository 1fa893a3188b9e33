// Stand-in for Applied Energistics 2's ActionItems: only what this mod uses.
package appeng.api.config;

public enum ActionItems {
	CLOSE, ENCODE
}
