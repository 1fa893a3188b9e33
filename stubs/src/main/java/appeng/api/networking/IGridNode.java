// Stand-in for Applied Energistics 2's IGridNode: only what this mod uses.
package appeng.api.networking;

public interface IGridNode {
	IGrid getGrid();

	IGridHost getMachine();
}
