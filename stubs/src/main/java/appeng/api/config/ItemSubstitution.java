// Stand-in for Applied Energistics 2's ItemSubstitution: only what this mod uses.
package appeng.api.config;

public enum ItemSubstitution {
	ENABLED, DISABLED
}
