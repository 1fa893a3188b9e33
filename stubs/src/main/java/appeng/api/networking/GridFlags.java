// Stand-in for Applied Energistics 2's GridFlags: only what this mod uses.
package appeng.api.networking;

public enum GridFlags {
	REQUIRE_CHANNEL
}
