// Stand-in for Applied Energistics 2's InventoryAction: only what this mod uses.
package appeng.helpers;

public enum InventoryAction {
	CRAFT_STACK, CRAFT_ITEM, CRAFT_SHIFT
}
