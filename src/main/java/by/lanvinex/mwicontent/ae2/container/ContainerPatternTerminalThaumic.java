/*
 * Container for a pattern terminal that encodes Thaumic patterns. It has a 24-slot ghost grid in 3
 * rows of 8, backed by the terminal's "crafting" inventory, plus a preview slot fed by a one-slot
 * internal inventory and slots for blank and encoded patterns. Its one setting is the pattern
 * type, cached from the terminal part. A type or grid change recomputes the preview through
 * PatternDetailsThaumic. Integer action IDs from the client arrive at onWiredMessage, which
 * reports the type, clears the grid, encodes it or cycles the type.
 */
package by.lanvinex.mwicontent.ae2.container;

import appeng.api.storage.ITerminalHost;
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
import by.lanvinex.mwicontent.ae2.blocks.parts.PartPatternTerminalThaumic;
import by.lanvinex.mwicontent.ae2.container.slot.SlotPatternTerminal;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsThaumic;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.network.PacketWiredGuiContainer;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ContainerPatternTerminalThaumic
    extends ContainerMEMonitorable
    implements IAEAppEngInventory, IOptionalSlotHost, IContainerCraftingPacket, INetworkWiredContainer {

    /**
     * The host is cast to this part type, so opening the container on any other host throws
     * ClassCastException.
     */
    private final PartPatternTerminalThaumic patternTerminal;
    /**
     * Preview holder with no host. Only getAndUpdateOutput writes it, and the pattern-term slot
     * reads it.
     */
    private final AppEngInternalInventory cOut = new AppEngInternalInventory(null, 1);
    private final IInventory invCrafting;
    /**
     * Indexed as x + y * 8, so the 3 × 8 grid fills exactly 24 entries.
     */
    private final SlotFakeCraftingMatrix[] craftingSlots = new SlotFakeCraftingMatrix[24];
    private final SlotPatternTerm craftSlot;
    private final SlotRestrictedInput patternSlotIN;
    private final SlotRestrictedInput patternSlotOUT;
    /**
     * The part's type as last read: refreshed from the part on each server sync and written back
     * by setPatternType.
     */
    private PatternDetailsThaumic.ThaumicPatternType patternType;

    public ContainerPatternTerminalThaumic(final InventoryPlayer ip, final ITerminalHost monitorable) {
        super(ip, monitorable, false);
        this.patternTerminal = (PartPatternTerminalThaumic) monitorable;
        this.patternType = this.patternTerminal.getPatternType();

        this.invCrafting = this.patternTerminal.getInventoryByName("crafting");

        // The loop fills rows top to bottom. For example, x = 7, y = 2 gives index 23, drawn at
        // (17 + 126, -92 + 36) = (143, -56).
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 8; x++) {
                final SlotFakeCraftingMatrix c = new SlotFakeCraftingMatrix(
                    this.invCrafting,
                    x + y * 8,
                    17 + x * 18,
                    -92 + y * 18);
                this.craftingSlots[x + y * 8] = c;
                this.func_75146_a(c);
            }
        }

        final IInventory patternInv = this.patternTerminal.getInventoryByName("pattern");
        // The output slot is built on the grid, the pattern inventory and cOut, with this
        // container as both hosts.
        this.func_75146_a(
            this.craftSlot = new SlotPatternTerminal(
                ip.field_70458_d,
                this.getActionSource(),
                this.getPowerSource(),
                monitorable,
                this.invCrafting,
                patternInv,
                this.cOut,
                44,
                -35,
                this,
                2,
                this));
        this.craftSlot.setIIcon(-1);
        // The blank pattern is at pattern-inventory index 0 and the encoded one at index 1. The
        // limit of 1 below matches encode's empty-slot check.
        this.func_75146_a(
            this.patternSlotIN = new SlotRestrictedInput(
                SlotRestrictedInput.PlacableItemType.BLANK_PATTERN,
                patternInv,
                0,
                97,
                -35,
                this.getInventoryPlayer()));
        this.func_75146_a(
            this.patternSlotOUT = new SlotRestrictedInput(
                SlotRestrictedInput.PlacableItemType.ENCODED_PATTERN,
                patternInv,
                1,
                140,
                -35,
                this.getInventoryPlayer()));
        this.patternSlotOUT.setStackLimit(1);

        // The player inventory is bound last, so terminal slots come first in the slot list.
        this.bindPlayerInventory(ip, 0, 0);
    }

    /**
     * The preview is recomputed after each single-slot update from the base class.
     */
    @Override
    public void func_75141_a(final int slotIndex, final ItemStack stack) {
        super.func_75141_a(slotIndex, stack);
        this.getAndUpdateOutput();
    }

    /**
     * The preview is recomputed after a bulk update of all slots.
     */
    @Override
    public void func_75131_a(final ItemStack[] itemStacks) {
        super.func_75131_a(itemStacks);
        this.getAndUpdateOutput();
    }

    /**
     * The result comes from the cached type and the current grid and is written into cOut. encode
     * treats null as no recipe.
     */
    private ItemStack getAndUpdateOutput() {
        final ItemStack out = PatternDetailsThaumic.getMatchedOutput(
            this.patternType,
            invCrafting);
        this.cOut.func_70299_a(0, out);
        return out;
    }

    @Override
    public void saveChanges() {
        // Not required
    }

    @Override
    public void onChangeInventory(IInventory inv, int slot, InvOperation mc, ItemStack removedStack,
        ItemStack newStack) {
        // Not required
    }

    /**
     * After the base sync, the server re-reads the type from the part without recomputing the
     * preview.
     */
    @Override
    public void func_75142_b() {
        super.func_75142_b();

        if (Platform.isServer()) {
            this.patternType = this.patternTerminal.getPatternType();
        }
    }

    /**
     * Only a "craftingMode" change refreshes the preview.
     */
    @Override
    public void onUpdate(final String field, final Object oldValue, final Object newValue) {
        super.onUpdate(field, oldValue, newValue);
        if (field.equals("craftingMode")) {
            this.getAndUpdateOutput();
        }
    }

    /**
     * When the encoded slot changes on the server, every fake slot is resent to each listener and
     * field_71137_h is set false on each. This needs every listener to be an EntityPlayerMP. A
     * full sync follows.
     */
    @Override
    public void onSlotChange(final Slot s) {
        if (s == this.patternSlotOUT && Platform.isServer()) {
            for (final Object crafter : this.field_75149_d) {
                final ICrafting icrafting = (ICrafting) crafter;

                for (final Object j : this.field_75151_b) {
                    if (j instanceof OptionalSlotFake || j instanceof SlotFakeCraftingMatrix) {
                        final Slot tmp = (Slot) j;
                        icrafting.func_71111_a(this, tmp.field_75222_d, tmp.func_75211_c());
                    }
                }

                ((EntityPlayerMP) icrafting).field_71137_h = false;
            }

            this.func_75142_b();
        }
    }

    /**
     * Unknown IDs do nothing. Case 13 starts from the part's type, not the cache. For example,
     * ordinal 0 asks fromOrdinal for 1.
     */
    @Override
    public void onWiredMessage(int actionID) {
        // 10 asks for the type, 11 clears the grid, 12 encodes it and 13 switches between alchemy
        // and infusion. The type is answered as its ordinal.
        switch (actionID) {
            case 10:
                this.sendWiredMessage(this.patternTerminal.getPatternType().ordinal());
                break;
            case 11:
                // Every grid slot is nulled, then the preview is recomputed from the empty grid.
                for (int i = 0; i < this.invCrafting.func_70302_i_(); i++) this.invCrafting.func_70299_a(i, null);
                this.getAndUpdateOutput();
                break;
            case 12:
                this.encode();
                break;
            case 13:
                this.setPatternType(PatternDetailsThaumic.ThaumicPatternType.fromOrdinal(this.patternTerminal.getPatternType().ordinal() + 1));
                this.sendWiredMessage(this.patternType.ordinal());
                break;
        }
    }

    /**
     * Takes one blank pattern and puts the grid, encoded for the current type (damage 0 alchemy,
     * 1 infusion), into the empty encoded-pattern slot. A grid that matches no recipe is not
     * encoded.
     */
    private void encode() {
        // The preview is recomputed first. Nothing happens on no match, no blank or a full encoded
        // slot.
        if (this.getAndUpdateOutput() == null || this.patternSlotIN.func_75211_c() == null || this.patternSlotOUT.func_75211_c() != null) return;
        final NBTTagList in = new NBTTagList();
        // One compound per grid slot in order. Empty slots become empty compounds so positions are
        // kept.
        for (int i = 0; i < this.invCrafting.func_70302_i_(); i++)
            in.func_74742_a(this.invCrafting.func_70301_a(i) == null ? new NBTTagCompound() : this.invCrafting.func_70301_a(i).func_77955_b(new NBTTagCompound()));
        final ItemStack pattern = new ItemStack(ContentAE2.itemCraftingPatternThaumic, 1, this.patternType.ordinal());
        pattern.func_77982_d(new NBTTagCompound());
        pattern.func_77978_p().func_74782_a("in", in);
        // One blank is consumed before the pattern is placed.
        this.patternSlotIN.func_75209_a(1);
        this.patternSlotOUT.func_75215_d(pattern);
    }

    public PartPatternTerminalThaumic getPatternTerminal() {
        return this.patternTerminal;
    }

    /**
     * "player" maps to the player's inventory; other names go to the part.
     */
    @Override
    public IInventory getInventoryByName(final String name) {
        if (name.equals("player")) {
            return this.getInventoryPlayer();
        }
        return this.patternTerminal.getInventoryByName(name);
    }

    /**
     * Only optional-slot indices 1 and 2 are enabled.
     */
    @Override
    public boolean isSlotEnabled(final int idx) {
        return idx == 1 || idx == 2;
    }

    @Override
    public boolean useRealItems() {
        return false;
    }

    /**
     * Updates the cache and the part, then refreshes the preview for the new type.
     */
    public void setPatternType(final PatternDetailsThaumic.ThaumicPatternType patternType) {
        this.patternType = patternType;
        this.patternTerminal.setPatternType(this.patternType);

        this.getAndUpdateOutput();
    }

    /**
     * The cast only holds for a server player.
     */
    @Override
    public EntityPlayerMP getContainerViewer() {
        return (EntityPlayerMP) getInventoryPlayer().field_70458_d;
    }

    /**
     * These two methods supply the channel and message type that sendWiredMessage uses.
     */
    @Override
    public SimpleNetworkWrapper getWiredNetworkWrapper() {
        return MWIntegration.NETWORK;
    }

    @Override
    public NetworkWiredScreenMessage createNetworkWiredGuiContainerMessage() {
        return new PacketWiredGuiContainer();
    }
}
