// Stand-in for Applied Energistics 2's Settings: only what this mod uses.
package appeng.api.config;

public enum Settings {
	SORT_BY, VIEW_MODE, SORT_DIRECTION, SEARCH_MODE, ACTIONS
}
