// Stand-in for Applied Energistics 2's SearchBoxMode: only what this mod uses.
package appeng.api.config;

public enum SearchBoxMode {
	AUTOSEARCH, NEI_AUTOSEARCH
}
