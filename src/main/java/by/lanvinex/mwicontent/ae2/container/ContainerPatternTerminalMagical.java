/*
 * Container for a pattern terminal that encodes magical patterns. It has a 16-slot ghost grid in 2
 * rows of 8, backed by the terminal's "crafting" inventory, plus a preview slot fed by a one-slot
 * internal inventory and slots for blank and encoded patterns. The pattern type and the mana
 * alchemy flag are cached from the terminal part. Any change to them or to the grid recomputes the
 * preview through PatternDetailsMagical. Integer action IDs from the client arrive at
 * onWiredMessage, which clears, encodes, cycles the type or toggles the flag, and answers with
 * small integer codes.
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
import by.lanvinex.mwicontent.ae2.blocks.parts.PartPatternTerminalMagical;
import by.lanvinex.mwicontent.ae2.container.slot.SlotPatternTerminal;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsMagical;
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

public class ContainerPatternTerminalMagical
    extends ContainerMEMonitorable
    implements IAEAppEngInventory, IOptionalSlotHost, IContainerCraftingPacket, INetworkWiredContainer {

    /**
     * The host passed to the constructor is cast to this part type, so opening the container on
     * any other host throws ClassCastException.
     */
    private final PartPatternTerminalMagical patternTerminal;
    /**
     * Holds the preview result. The inventory has no host, and only getAndUpdateOutput writes it;
     * the pattern-term slot shows it.
     */
    private final AppEngInternalInventory cOut = new AppEngInternalInventory(null, 1);
    private final IInventory invCrafting;
    /**
     * Indexed as x + y * 8, so the 2 × 8 grid fills exactly 16 entries.
     */
    private final SlotFakeCraftingMatrix[] craftingSlots = new SlotFakeCraftingMatrix[16];
    private final SlotPatternTerm craftSlot;
    private final SlotRestrictedInput patternSlotIN;
    private final SlotRestrictedInput patternSlotOUT;
    /**
     * Local copies of the part's settings, read by getAndUpdateOutput and encode. The server
     * re-reads them from the part on each sync, and the setters write them to the part as well.
     */
    private PatternDetailsMagical.MagicalPatternType patternType;
    private boolean isManaAlchemyInfusion;

    public ContainerPatternTerminalMagical(final InventoryPlayer ip, final ITerminalHost monitorable) {
        super(ip, monitorable, false);
        this.patternTerminal = (PartPatternTerminalMagical) monitorable;
        this.patternType = this.patternTerminal.getPatternType();
        this.isManaAlchemyInfusion = this.patternTerminal.isManaAlchemyInfusion();

        this.invCrafting = this.patternTerminal.getInventoryByName("crafting");

        // The loop fills rows top to bottom. For example, x = 3, y = 1 gives slot index 11, drawn
        // at (17 + 54, -81 + 18) = (71, -63).
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 8; x++) {
                final SlotFakeCraftingMatrix c = new SlotFakeCraftingMatrix(
                    this.invCrafting,
                    x + y * 8,
                    17 + x * 18,
                    -81 + y * 18);
                this.craftingSlots[x + y * 8] = c;
                this.func_75146_a(c);
            }
        }

        final IInventory patternInv = this.patternTerminal.getInventoryByName("pattern");
        // The crafting grid, the pattern inventory and cOut are handed to the output slot. This
        // container is passed both as the optional-slot host and as the crafting-packet container.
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
                -39,
                this,
                2,
                this));
        this.craftSlot.setIIcon(-1);
        // The blank pattern sits at index 0 of the pattern inventory and the encoded one at index
        // 1. encode reads both through these slot fields.
        this.func_75146_a(
            this.patternSlotIN = new SlotRestrictedInput(
                SlotRestrictedInput.PlacableItemType.BLANK_PATTERN,
                patternInv,
                0,
                97,
                -39,
                this.getInventoryPlayer()));
        this.func_75146_a(
            this.patternSlotOUT = new SlotRestrictedInput(
                SlotRestrictedInput.PlacableItemType.ENCODED_PATTERN,
                patternInv,
                1,
                140,
                -39,
                this.getInventoryPlayer()));
        // A limit of 1 keeps the encoded slot to a single pattern, which matches encode's rule
        // that it must be empty first.
        this.patternSlotOUT.setStackLimit(1);

        // The player inventory is bound after all terminal slots, so the grid, output and pattern
        // slots come first in the slot list.
        this.bindPlayerInventory(ip, 0, 0);
    }

    /**
     * After the base class stores one slot's stack, the preview is recomputed, so a single synced
     * grid change updates it at once.
     */
    @Override
    public void func_75141_a(final int slotIndex, final ItemStack stack) {
        super.func_75141_a(slotIndex, stack);
        this.getAndUpdateOutput();
    }

    /**
     * Same as above for a full list of stacks: the preview follows a bulk update.
     */
    @Override
    public void func_75131_a(final ItemStack[] itemStacks) {
        super.func_75131_a(itemStacks);
        this.getAndUpdateOutput();
    }

    /**
     * Stores the matched result for the current mode and grid in the preview slot and returns it.
     */
    private ItemStack getAndUpdateOutput() {
        final ItemStack out = PatternDetailsMagical
            .getMatchedOutput(this.patternType, this.isManaAlchemyInfusion, this.invCrafting);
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
     * After the base sync, the server re-reads the type and flag from the part, so changes made to
     * the part outside this container reach the cache. The preview is not recomputed here.
     */
    @Override
    public void func_75142_b() {
        super.func_75142_b();

        if (Platform.isServer()) {
            this.patternType = this.patternTerminal.getPatternType();
            this.isManaAlchemyInfusion = this.patternTerminal.isManaAlchemyInfusion();
        }
    }

    /**
     * A change to the synced "craftingMode" field triggers a preview recompute; other fields only
     * go through the base class.
     */
    @Override
    public void onUpdate(final String field, final Object oldValue, final Object newValue) {
        super.onUpdate(field, oldValue, newValue);
        if (field.equals("craftingMode")) {
            this.getAndUpdateOutput();
        }
    }

    /**
     * When the encoded-pattern slot changes on the server, every fake grid and optional slot is
     * resent to each listener. Then field_71137_h is set false on each one, and a full sync
     * follows.
     */
    @Override
    public void onSlotChange(final Slot s) {
        if (s == this.patternSlotOUT && Platform.isServer()) {
            for (final Object crafter : this.field_75149_d) {
                // Each listener is later cast to EntityPlayerMP, so the code needs every listener
                // to be a player.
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
     * Unknown IDs fall through with no effect. Cases 13 and 14 start from the part's current value
     * rather than the cache. For example, with type ordinal 2, case 13 asks fromOrdinal for 3.
     */
    @Override
    public void onWiredMessage(int actionID) {
        // 10 asks for the mode, 11 clears the grid, 12 encodes it, 13 moves to the next type and
        // 14 flips the mana alchemy flag. The mode is answered as the type ordinal and as 8 (off)
        // or 9 (on) for the flag.
        switch (actionID) {
            case 10:
                // Two replies are sent, type first, then the flag.
                this.sendWiredMessage(this.patternTerminal.getPatternType().ordinal());
                this.sendWiredMessage(this.patternTerminal.isManaAlchemyInfusion() ? 9 : 8);
                break;
            case 11:
                // Every grid slot is set to null, and the preview is then recomputed from the
                // emptied grid.
                for (int i = 0; i < this.invCrafting.func_70302_i_(); i++) this.invCrafting.func_70299_a(i, null);
                this.getAndUpdateOutput();
                break;
            case 12:
                this.encode();
                break;
            case 13:
                this.setPatternType(PatternDetailsMagical.MagicalPatternType.fromOrdinal(this.patternTerminal.getPatternType().ordinal() + 1));
                // The reply carries the ordinal of whatever fromOrdinal returned, as stored by
                // setPatternType.
                this.sendWiredMessage(this.patternType.ordinal());
                break;
            case 14:
                this.setManaAlchemyInfusion(!this.patternTerminal.isManaAlchemyInfusion());
                this.sendWiredMessage(this.isManaAlchemyInfusion ? 9 : 8);
                break;
        }
    }

    /**
     * Takes one blank pattern and puts the grid, encoded for the current type and flag, into the
     * empty encoded-pattern slot. A grid that matches no recipe is not encoded.
     */
    private void encode() {
        // The preview is recomputed first, so a stale cOut cannot pass the check. Nothing happens
        // when the grid matches nothing, no blank pattern is present or the encoded slot is full.
        if (this.getAndUpdateOutput() == null || this.patternSlotIN.func_75211_c() == null || this.patternSlotOUT.func_75211_c() != null) return;
        final NBTTagList in = new NBTTagList();
        // One compound per grid slot, in slot order. Empty slots are written as empty compounds,
        // so each entry's position still maps to its grid slot.
        for (int i = 0; i < this.invCrafting.func_70302_i_(); i++)
            in.func_74742_a(this.invCrafting.func_70301_a(i) == null ? new NBTTagCompound() : this.invCrafting.func_70301_a(i).func_77955_b(new NBTTagCompound()));
        // The pattern's damage is the type ordinal, and the mana alchemy flag is stored under
        // "ismai".
        final ItemStack pattern = new ItemStack(ContentAE2.itemCraftingPatternMagical, 1, this.patternType.ordinal());
        pattern.func_77982_d(new NBTTagCompound());
        pattern.func_77978_p().func_74782_a("in", in);
        pattern.func_77978_p().func_74757_a("ismai", this.isManaAlchemyInfusion);
        // One blank is taken before the encoded pattern is placed.
        this.patternSlotIN.func_75209_a(1);
        this.patternSlotOUT.func_75215_d(pattern);
    }

    public PartPatternTerminalMagical getPatternTerminal() {
        return this.patternTerminal;
    }

    /**
     * "player" resolves to the player's own inventory; every other name is looked up on the
     * terminal part.
     */
    @Override
    public IInventory getInventoryByName(final String name) {
        if (name.equals("player")) {
            return this.getInventoryPlayer();
        }
        return this.patternTerminal.getInventoryByName(name);
    }

    /**
     * Only optional-slot indices 1 and 2 report as enabled.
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
     * Writes the cache and the part together, then refreshes the preview so it matches the new
     * type.
     */
    public void setPatternType(PatternDetailsMagical.MagicalPatternType patternType) {
        this.patternType = patternType;
        this.patternTerminal.setPatternType(this.patternType);
        this.getAndUpdateOutput();
    }

    /**
     * Same order as setPatternType: cache, part, then preview.
     */
    public void setManaAlchemyInfusion(boolean isManaAlchemyInfusion) {
        this.isManaAlchemyInfusion = isManaAlchemyInfusion;
        this.patternTerminal.setManaAlchemyInfusion(this.isManaAlchemyInfusion);
        this.getAndUpdateOutput();
    }

    /**
     * The cast only holds where the player is a server player.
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
