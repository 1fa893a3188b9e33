// Stand-in for Applied Energistics 2's Actionable: only what this mod uses.
package appeng.api.config;

public enum Actionable {
	MODULATE, SIMULATE
}
