// Stand-in for Applied Energistics 2's StorageChannel: only what this mod uses.
package appeng.api.storage;

public enum StorageChannel {
	ITEMS, FLUIDS
}
