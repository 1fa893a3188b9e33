// Stand-in for Applied Energistics 2's InvOperation: only what this mod uses.
package appeng.tile.inventory;

public enum InvOperation {
	markDirty, setInventorySlotContents, decreaseStackSize
}
