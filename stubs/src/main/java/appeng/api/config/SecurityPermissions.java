// Stand-in for Applied Energistics 2's SecurityPermissions: only what this mod uses.
package appeng.api.config;

public enum SecurityPermissions {
	CRAFT, BUILD
}
