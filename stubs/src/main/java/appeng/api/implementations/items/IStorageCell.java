// Stand-in for Applied Energistics 2's IStorageCell: only what this mod uses.
package appeng.api.implementations.items;

public interface IStorageCell {
	double getIdleDrain();
}
