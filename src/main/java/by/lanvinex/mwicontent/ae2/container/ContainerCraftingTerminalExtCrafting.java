/*
 * Gives an ME crafting terminal with a 9-by-9 grid: 81 grid slots over the part's "crafting"
 * inventory and one output slot that shows what the grid makes. Whenever the grid changes,
 * func_75130_a copies it into a fresh 9-by-9 crafting inventory, looks up a recipe through
 * PatternDetailsExtCrafting and puts the result into the output slot. The output slot works on the
 * same grid inventory and on invOutput, a one-slot inventory whose host is this container.
 */
package by.lanvinex.mwicontent.ae2.container;

import appeng.api.storage.ITerminalHost;
import appeng.container.ContainerNull;
import appeng.container.implementations.ContainerMEMonitorable;
import appeng.container.slot.SlotCraftingMatrix;
import appeng.helpers.IContainerCraftingPacket;
import appeng.tile.inventory.AppEngInternalInventory;
import appeng.tile.inventory.IAEAppEngInventory;
import appeng.tile.inventory.InvOperation;

import by.lanvinex.mwicontent.ae2.blocks.parts.PartCraftingTerminalExtCrafting;
import by.lanvinex.mwicontent.ae2.container.slot.SlotCraftingTerminalExtCrafting;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsExtCrafting;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ContainerCraftingTerminalExtCrafting extends ContainerMEMonitorable implements IAEAppEngInventory, IContainerCraftingPacket {

	private final PartCraftingTerminalExtCrafting craftingTerminal;
	private final AppEngInternalInventory invOutput = new AppEngInternalInventory(this, 1);
	/**
	 * Grid slots are stored at index x + y * 9, so row 2, column 3 is 21; func_75130_a reads the
	 * grid through these.
	 */
	private final SlotCraftingMatrix[] craftingSlots = new SlotCraftingMatrix[81];
	private final SlotCraftingTerminalExtCrafting outputSlot;

	public ContainerCraftingTerminalExtCrafting(InventoryPlayer ip, ITerminalHost terminalHost) {
		super(ip, terminalHost, false);
		// The host must be a PartCraftingTerminalExtCrafting, or this cast fails.
		this.craftingTerminal = (PartCraftingTerminalExtCrafting) terminalHost;

		IInventory crafting = craftingTerminal.getInventoryByName("crafting");
		for (int y = 0; y < 9; y++)
			for (int x = 0; x < 9; x++)
				func_75146_a(craftingSlots[x + y * 9] = new SlotCraftingMatrix(this, crafting, x + y * 9, 176 + x * 18, 9 + y * 18));

		func_75146_a(outputSlot = new SlotCraftingTerminalExtCrafting(
				getPlayerInv().field_70458_d, getActionSource(), getPowerSource(), terminalHost, crafting, crafting, invOutput, 191, 178, this, 9, 9
		));

		bindPlayerInventory(ip, 0, 171);

		// This runs only after outputSlot is assigned, since func_75130_a writes into it; it fills
		// the output for whatever the grid already holds when the screen opens.
		this.func_75130_a(crafting);
	}

	@Override
	public void func_75130_a(IInventory inv) {
		// The copy is tied to a ContainerNull rather than to this container, so filling its 81
		// slots does not send change events back here.
		InventoryCrafting invCrafting = new InventoryCrafting(new ContainerNull(), 9, 9);
		for (int slot = 0; slot < 81; slot++) invCrafting.func_70299_a(slot, craftingSlots[slot].func_75211_c());
		IRecipe recipe = PatternDetailsExtCrafting.findMatchingRecipe(invCrafting, getPlayerInv().field_70458_d.field_70170_p);
		// No matching recipe leaves the output slot empty (null); a match puts a copy of its result
		// there, never the recipe's own stack.
		ItemStack output = recipe != null ? recipe.func_77572_b(invCrafting) : null;

		outputSlot.func_75215_d(output);
	}

	/**
	 * invOutput reports its changes to this container, which neither saves them nor acts on them.
	 */
	@Override
	public void saveChanges() {
	}

	@Override
	public void onChangeInventory(IInventory inv, int slot, InvOperation mc, ItemStack removedStack, ItemStack newStack) {
	}

	@Override
	public IInventory getInventoryByName(String name) {
		// Any name other than "player", such as "crafting", is resolved by the terminal part.
		switch (name) {
			case "player": return this.getInventoryPlayer();
			default: return craftingTerminal.getInventoryByName(name);
		}
	}

	@Override
	public boolean useRealItems() {
		// This reports that the grid holds real items, unlike the pattern terminal, which returns
		// false.
		return true;
	}

}
