/*
 * Builds the cluster unpacker's container: 27 slots in three rows of nine over the tile's internal
 * inventory, which take only ItemMatterCluster items, then the player's inventory at 9, 86.
 */
package by.lanvinex.mwicontent.ae2.container;

import appeng.container.AEBaseContainer;
import appeng.container.slot.SlotRestrictedInput;

import by.lanvinex.mwicontent.ae2.tile.TileClusterUnpacker;

import fox.spiteful.avaritia.items.ItemMatterCluster;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class ContainerClusterUnpacker extends AEBaseContainer {

	public ContainerClusterUnpacker(final InventoryPlayer ip, final TileClusterUnpacker tile)
	{
		super(ip, tile);

		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				this.func_75146_a(new SlotRestrictedInputCluster(SlotRestrictedInput.PlacableItemType.ENCODED_PATTERN, tile.getInternalInventory(), i * 9 + j, 16 + j * 18, 24 + i * 18, ip));
			}
		}

		this.bindPlayerInventory(ip, 9, 86);
	}

	/**
	 * Whatever type the constructor is given, the base class receives QE_SINGULARITY, and
	 * func_75214_a below decides what the slot accepts.
	 */
	private class SlotRestrictedInputCluster extends SlotRestrictedInput
	{
		public SlotRestrictedInputCluster(PlacableItemType valid, IInventory inv, int slotIndex, int x, int y, InventoryPlayer player) {
			super(PlacableItemType.QE_SINGULARITY, inv, slotIndex, x, y, player);
		}
		public boolean func_75214_a(ItemStack stack) {
			// Null stacks are refused, and any stack whose item is an ItemMatterCluster fits,
			// whatever its size or data.
			return stack != null && stack.func_77973_b() instanceof ItemMatterCluster;
		}
	}
}
