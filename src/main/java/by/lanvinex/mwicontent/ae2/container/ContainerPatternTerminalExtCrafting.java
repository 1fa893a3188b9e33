/*
 * Gives an ME pattern terminal with a 9-by-9 grid of ghost slots over the part's "crafting"
 * inventory, a preview slot fed by cOut, and blank-pattern and encoded-pattern slots over the
 * part's "pattern" inventory. getAndUpdateOutput copies the grid into a 9-by-9 crafting inventory,
 * finds a recipe through PatternDetailsExtCrafting and stores its output in cOut. It runs when
 * slots are set from the server, when the craftingMode field changes, after a clear and before
 * encoding. Button presses arrive as action numbers in onWiredMessage. Encoding writes all 81 grid
 * stacks, with empty ones as empty tags, into a new pattern item together with the substitution
 * flag, which lives in the part and is copied into a synced field on the server.
 */
package by.lanvinex.mwicontent.ae2.container;

import appeng.api.storage.ITerminalHost;
import appeng.container.guisync.GuiSync;
import appeng.container.implementations.ContainerMEMonitorable;
import appeng.container.slot.IOptionalSlotHost;
import appeng.container.slot.OptionalSlotFake;
import appeng.container.slot.SlotFakeCraftingMatrix;
import appeng.container.slot.SlotPatternTerm;
import appeng.container.slot.SlotRestrictedInput;
import appeng.helpers.IContainerCraftingPacket;
import appeng.tile.inventory.AppEngInternalInventory;
import appeng.tile.inventory.IAEAppEngInventory;
import appeng.tile.inventory.InvOperation;
import appeng.util.Platform;

import by.lanvinex.basicfml.gui.INetworkWiredContainer;
import by.lanvinex.basicfml.network.NetworkWiredScreenMessage;
import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.blocks.parts.PartPatternTerminalExtCrafting;
import by.lanvinex.mwicontent.ae2.container.slot.SlotPatternTerminal;
import by.lanvinex.mwicontent.ae2.network.PacketSlotCraftingTerminal;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsExtCrafting;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ContainerPatternTerminalExtCrafting extends ContainerMEMonitorable implements IAEAppEngInventory, IOptionalSlotHost,
        IContainerCraftingPacket, PacketSlotCraftingTerminal.ISlotCraftingTerminalAction, INetworkWiredContainer {

	private final PartPatternTerminalExtCrafting patternTerminal;
	/**
	 * cOut is built with a null host and one slot, and it holds only the preview that
	 * getAndUpdateOutput writes.
	 */
	private final AppEngInternalInventory cOut = new AppEngInternalInventory(null, 1);
	private final IInventory crafting;
	private final SlotFakeCraftingMatrix[] craftingSlots = new SlotFakeCraftingMatrix[9 * 9];
	private final SlotPatternTerm craftSlot;
	private final SlotRestrictedInput patternSlotIN;
	private final SlotRestrictedInput patternSlotOUT;

	/**
	 * isCrafting is synced under id 97 and starts true; nothing in this container changes it.
	 */
	@GuiSync(97)
	public boolean isCrafting = true;

	/**
	 * canSubstitute is synced under id 96, and func_75142_b refreshes it from the part on the
	 * server.
	 */
	@GuiSync(96)
	public boolean canSubstitute = false;

	public ContainerPatternTerminalExtCrafting(final InventoryPlayer ip, final ITerminalHost monitorable) {
		super(ip, monitorable, false);
		// The host must be a PartPatternTerminalExtCrafting, or this cast fails.
		this.patternTerminal = (PartPatternTerminalExtCrafting) monitorable;
		this.crafting = patternTerminal.getInventoryByName("crafting");
		for (int y = 0; y < 9; y++)
			for (int x = 0; x < 9; x++)
				func_75146_a(craftingSlots[x + y * 9] = new SlotFakeCraftingMatrix(crafting, x + y * 9, 176 + x * 18, 9 + y * 18));

		IInventory patternInv = patternTerminal.getInventoryByName("pattern");
		func_75146_a(craftSlot = new SlotPatternTerminal(ip.field_70458_d, getActionSource(), getPowerSource(), monitorable,
				crafting, patternInv, cOut, 149, 58, this, 2, this));
		craftSlot.setIIcon(-1);

		func_75146_a(patternSlotIN = new SlotRestrictedInput(SlotRestrictedInput.PlacableItemType.BLANK_PATTERN, patternInv, 0, 149, 89, getInventoryPlayer()));
		func_75146_a(patternSlotOUT = new SlotRestrictedInput(SlotRestrictedInput.PlacableItemType.ENCODED_PATTERN, patternInv, 1, 149, 132, getInventoryPlayer()));
		// The encoded-pattern slot holds at most one pattern, and encode fills it only when it is
		// empty.
		patternSlotOUT.setStackLimit(1);

		bindPlayerInventory(ip, 0, 171);
	}

	@Override
	public void func_75141_a(int slotIndex, ItemStack stack) {
		// The slot is set first so that the preview is computed from the new grid contents.
		super.func_75141_a(slotIndex, stack);
		getAndUpdateOutput();
	}

	@Override
	public void func_75131_a(ItemStack[] stacks) {
		super.func_75131_a(stacks);
		getAndUpdateOutput();
	}

	private ItemStack getAndUpdateOutput() {
		InventoryCrafting invCrafting = new InventoryCrafting(this, 9, 9);
		// The grid inventory is read directly rather than through the slots; both cover the same
		// 81 indices.
		for (int slot = 0; slot < invCrafting.func_70302_i_(); slot++) invCrafting.func_70299_a(slot, crafting.func_70301_a(slot));
		IRecipe recipe = PatternDetailsExtCrafting.findMatchingRecipe(invCrafting, getPlayerInv().field_70458_d.field_70170_p);
		// Unlike the crafting terminal, this asks the recipe for its fixed output instead of
		// crafting from the grid, and a grid with no recipe sets the preview to null.
		ItemStack output = recipe != null ? recipe.func_77571_b() : null;

		cOut.func_70299_a(0, output);
		return output;
	}

	@Override
	public void saveChanges() {
	}

	@Override
	public void onChangeInventory(IInventory inv, int slot, InvOperation mc, ItemStack removedStack, ItemStack newStack) {
	}

	@Override
	public void func_75142_b() {
		super.func_75142_b();
		// Only the server reads the part, and clients receive the value through the GuiSync field.
		if (Platform.isServer()) {
			this.canSubstitute = this.patternTerminal.isCanSubstitute();
		}
	}

	@Override
	public void onUpdate(final String field, final Object oldValue, final Object newValue) {
		super.onUpdate(field, oldValue, newValue);
		if (field.equals("craftingMode")) {
			getAndUpdateOutput();
		}
	}

	@Override
	public void onSlotChange(final Slot s) {
		// When the encoded-pattern slot changes on the server, every ghost slot is resent to every
		// listener so that clients show the grid again.
		if (s == this.patternSlotOUT && Platform.isServer()) {
			for (Object crafter : this.field_75149_d) {
				// Each listener must be an EntityPlayerMP because of the cast below, and its
				// field_71137_h is cleared once its ghost slots have been sent.
				final ICrafting icrafting = (ICrafting) crafter;

				for (Object slotObject : this.field_75151_b) {
					if (slotObject instanceof OptionalSlotFake || slotObject instanceof SlotFakeCraftingMatrix) {
						final Slot slotRI = (Slot) slotObject;
						icrafting.func_71111_a(this, slotRI.field_75222_d, slotRI.func_75211_c());
					}
				}

				((EntityPlayerMP) icrafting).field_71137_h = false;
			}
			// Then any remaining changes are pushed, including canSubstitute.
			this.func_75142_b();
		}
	}

	@Override
	public void onWiredMessage(int actionID) {
		// 1 clears the grid, 2 encodes it, 3 and 4 turn substitution on and off.
		if (actionID == 1) {
			// Writes null into all 81 grid slots, and the preview is then recomputed from the
			// empty grid.
			for (int slot = 0; slot < crafting.func_70302_i_(); slot++) crafting.func_70299_a(slot, null);
			getAndUpdateOutput();
		} else if (actionID == 2) {
			encode();
		} else if (actionID == 3 || actionID == 4) {
			// Action 3 turns substitution on and 4 turns it off; any other number is ignored.
			patternTerminal.setCanSubstitute(actionID == 3);
		}
	}

	/**
	 * Takes one blank pattern and puts the grid, encoded, into the empty encoded-pattern slot. A
	 * grid that makes no recipe is not encoded.
	 */
	private void encode() {
		// Encoding needs three things: the grid makes something, a blank pattern is present and
		// the encoded slot is empty. If any of these fails, nothing is consumed, but the call here
		// has still refreshed the preview.
		if (getAndUpdateOutput() == null || patternSlotIN.func_75211_c() == null || patternSlotOUT.func_75211_c() != null) return;
		NBTTagList in = new NBTTagList();
		for (int slot = 0; slot < crafting.func_70302_i_(); slot++)
			in.func_74742_a(crafting.func_70301_a(slot) == null ? new NBTTagCompound() : crafting.func_70301_a(slot).func_77955_b(new NBTTagCompound()));
		ItemStack pattern = new ItemStack(ContentAE2.itemCraftingPatternExtCrafting);
		pattern.func_77982_d(new NBTTagCompound());
		pattern.func_77978_p().func_74782_a("in", in);
		// The stored flag is the part's value at the moment of encoding.
		pattern.func_77978_p().func_74757_a("substitute", patternTerminal.isCanSubstitute());
		// Exactly one blank is taken from the input slot before the pattern is placed.
		patternSlotIN.func_75209_a(1);
		patternSlotOUT.func_75215_d(pattern);
	}

	public PartPatternTerminalExtCrafting getPatternTerminal() {
		return this.patternTerminal;
	}

	@Override
	public IInventory getInventoryByName(final String name) {
		// "player" resolves to this container's player inventory, and other names such as
		// "crafting" and "pattern" go to the part.
		if (name.equals("player")) {
			return this.getInventoryPlayer();
		}
		return this.patternTerminal.getInventoryByName(name);
	}

	@Override
	public boolean isSlotEnabled(int idx) {
		// Only option groups 1 and 2 are enabled; every other group number is off.
		return idx == 1 || idx == 2;
	}

	@Override
	public boolean useRealItems() {
		// The grid holds ghost copies, so this returns false, unlike the crafting terminal.
		return false;
	}

	@Override
	public EntityPlayerMP getContainerViewer() {
		// All three INetworkWiredContainer members return null here.
		return null;
	}

	@Override
	public SimpleNetworkWrapper getWiredNetworkWrapper() {
		return null;
	}

	@Override
	public NetworkWiredScreenMessage createNetworkWiredGuiContainerMessage() {
		return null;
	}

}
