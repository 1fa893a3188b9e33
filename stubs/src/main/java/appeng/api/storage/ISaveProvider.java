// Stand-in for Applied Energistics 2's ISaveProvider: only what this mod uses.
package appeng.api.storage;

public interface ISaveProvider {
	void saveChanges(IMEInventory cellInventory);
}
