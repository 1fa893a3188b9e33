/*
 * Builds the cobblestone duplicator's container from one storage-cell slot over slot 0 of the
 * tile's inventory, then the player's 27 main slots and 9 hotbar slots.
 */
package by.lanvinex.mwicontent.ae2.container;

import appeng.api.implementations.items.IStorageCell;

import by.lanvinex.basicfml.inventory.ContainerTileEntity;
import by.lanvinex.basicfml.inventory.slot.SlotFunc;
import by.lanvinex.basicfml.inventory.slot.SlotIO;
import by.lanvinex.mwicontent.ae2.tile.TileCobblestoneDuplicator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerCobblestoneDuplicator extends ContainerTileEntity<TileCobblestoneDuplicator> {

	public ContainerCobblestoneDuplicator(EntityPlayer player, TileCobblestoneDuplicator tileEntity) {
		super(tileEntity);

		// The lambda admits only non-null stacks whose item implements IStorageCell.
		func_75146_a(new SlotFunc(SlotIO.Access.IO, tileEntity.getInventory(), 0, 89, 21, (slot, stack) -> stack != null && stack.func_77973_b() instanceof IStorageCell));

		for (int i = 0; i != 3; i++)
		{
			for (int j = 0; j != 9; j++)
			{
				// Main inventory slots start at player index 9 because 0 to 8 are the hotbar,
				// which is added below; row 0, column 0 is index 9, drawn at 17, 48.
				this.func_75146_a(new Slot(player.field_71071_by, j + i * 9 + 9, 17 + j * 18, 48 + i * 18));
			}
		}

		for (int i = 0; i != 9; i++)
		{
			this.func_75146_a(new Slot(player.field_71071_by, i, 17 + i * 18, 106));
		}

		// 36 equals the number of player slots added above, 27 plus 9.
		setInventoryMergeSlots(36);
	}
}
