/*
 * Builds a drive container with 30 storage-cell slots in six rows of five over the tile itself,
 * then the player's inventory at 0, 138.
 */
package by.lanvinex.mwicontent.ae2.container;

import appeng.container.AEBaseContainer;
import appeng.container.slot.SlotRestrictedInput;

import by.lanvinex.mwicontent.ae2.tile.TileDriveExtended;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerDriveExtended extends AEBaseContainer {

	public ContainerDriveExtended(final InventoryPlayer inventoryPlayer, final TileDriveExtended tile) {
		super(inventoryPlayer, tile, null);

		for (int y = 0; y < 6; y++) {
			for (int x = 0; x < 5; x++) {
				// 4 - x mirrors each row: the leftmost column holds index 4 and the rightmost
				// index 0, so row 1 reads 9 down to 5 from left to right.
				this.func_75146_a(new SlotRestrictedInput(SlotRestrictedInput.PlacableItemType.STORAGE_CELLS, tile, y * 5 + (4 - x), 44 + x * 18, 17 + y * 18, inventoryPlayer));
			}
		}

		this.bindPlayerInventory(inventoryPlayer, 0, 138);
	}

}
