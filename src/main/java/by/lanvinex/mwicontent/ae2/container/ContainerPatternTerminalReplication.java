/*
 * Container for a replication pattern terminal. It has one ghost slot for the item to replicate,
 * plus slots for blank and encoded patterns. On each server sync it compares the grid item with a
 * cached copy. When they differ, it asks IC2's UuIndex for the item's matter cost in buckets,
 * decides whether the item can be replicated and sends that info to the client as action 2. The
 * client asks for the info with action 0 or triggers encoding with action 1. Encoding stores the
 * cached item, not the live grid, under "rS" in a new pattern.
 */
package by.lanvinex.mwicontent.ae2.container;

import appeng.api.storage.ITerminalHost;
import appeng.container.implementations.ContainerMEMonitorable;
import appeng.container.slot.IOptionalSlotHost;
import appeng.container.slot.OptionalSlotFake;
import appeng.container.slot.SlotFakeCraftingMatrix;
import appeng.container.slot.SlotRestrictedInput;
import appeng.helpers.IContainerCraftingPacket;
import appeng.tile.inventory.IAEAppEngInventory;
import appeng.tile.inventory.InvOperation;
import appeng.util.Platform;

import by.lanvinex.basicfml.gui.INetworkWiredContainer;
import by.lanvinex.basicfml.network.NetworkWiredScreenMessage;
import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.blocks.parts.PartPatternTerminalReplication;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.network.PacketWiredGuiContainer;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import ic2.core.uu.UuIndex;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.justagod.cutter.invoke.Invoke;

public class ContainerPatternTerminalReplication extends ContainerMEMonitorable
    implements IAEAppEngInventory, IOptionalSlotHost, IContainerCraftingPacket, INetworkWiredContainer {

    /**
     * The host is cast to this part type, so any other host throws ClassCastException in the
     * constructor.
     */
    private final PartPatternTerminalReplication patternTerminal;
    private final IInventory invCrafting;
    private final SlotFakeCraftingMatrix craftingSlot;
    private final SlotRestrictedInput patternSlotIN;
    private final SlotRestrictedInput patternSlotOUT;
    /**
     * These three values are only recomputed in func_75142_b. When isValidRecipe is true,
     * recipeCache holds a copy of the grid item, and encode depends on that.
     */
    private ItemStack recipeCache = null;
    private boolean isValidRecipe = false;
    private double recipeMatterCost = 0.;

    public ContainerPatternTerminalReplication(final InventoryPlayer ip, final ITerminalHost monitorable) {
        super(ip, monitorable, false);
        this.patternTerminal = (PartPatternTerminalReplication) monitorable;

        this.invCrafting = this.patternTerminal.getInventoryByName("crafting");

        // A single ghost slot at index 0 of the crafting inventory is the only grid slot here.
        this.func_75146_a(craftingSlot = new SlotFakeCraftingMatrix(
                this.invCrafting,
                0,
                30,
                -77));

        final IInventory patternInv = this.patternTerminal.getInventoryByName("pattern");

        this.func_75146_a(patternSlotIN = new SlotRestrictedInput(
                SlotRestrictedInput.PlacableItemType.BLANK_PATTERN,
                patternInv,
                0,
                87,
                -77,
                this.getInventoryPlayer()));
        // The blank pattern is at pattern-inventory index 0 and the encoded one at index 1. The
        // encoded slot's limit of 1 matches encode's empty-slot check.
        this.func_75146_a(patternSlotOUT = new SlotRestrictedInput(
                SlotRestrictedInput.PlacableItemType.ENCODED_PATTERN,
                patternInv,
                1,
                130,
                -77,
                this.getInventoryPlayer()));
        this.patternSlotOUT.setStackLimit(1);

        this.bindPlayerInventory(ip, 0, 0);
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

    @Override
    public void func_75142_b() {
        super.func_75142_b();

        if (Platform.isServer()) {
            // The server work runs inside an Invoke.server block after the base sync.
            Invoke.server(() -> {
                // The recipe info is worked out again, and sent, whenever the grid item changes.
                final ItemStack stack = this.invCrafting.func_70301_a(0);
                // The cost is looked up and sent only when the grid stack differs from the cached
                // copy, so an unchanged grid sends nothing on later syncs.
                if (!ItemStack.func_77989_b(stack, this.recipeCache)) {
                    // A copy is cached so that later changes to the grid stack don't alter what
                    // encode writes.
                    this.recipeCache = stack == null ? null : stack.func_77946_l();
                    this.recipeMatterCost = stack == null ? 0. : UuIndex.instance.getInBuckets(stack);
                    // A cost of 3.5 is valid; -1, positive infinity and NaN are not, since NaN
                    // fails the >= 0 test. An empty grid is never valid.
                    this.isValidRecipe = stack != null && this.recipeMatterCost >= 0D && this.recipeMatterCost != Double.POSITIVE_INFINITY;
                    this.sendRecipeInfo();
                }
            });
        }
    }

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
     * Other IDs are ignored.
     */
    @Override
    public void onWiredMessage(int actionID) {
        // 0 asks for the recipe info, 1 encodes the grid item.
        if (actionID == 0) {
            this.sendRecipeInfo();
        } else if (actionID == 1) {
            this.encode();
        }
    }

    /**
     * Action 2 carries whether there is a recipe item, whether it can be replicated and its matter
     * cost, in the order the screen reads them.
     */
    private void sendRecipeInfo() {
        // The payload is 10 bytes: two one-byte booleans, then an eight-byte double.
        final ByteBuf payload = Unpooled.buffer();
        payload.writeBoolean(this.recipeCache != null);
        payload.writeBoolean(this.isValidRecipe);
        payload.writeDouble(this.recipeMatterCost);
        this.sendWiredMessage(2, payload);
    }

    /**
     * Takes one blank pattern and puts a pattern of the grid item into the empty encoded-pattern
     * slot. An item that cannot be replicated is not encoded.
     */
    private void encode() {
        // Validity comes from the last sync, not a fresh lookup. Nothing happens when the item is
        // not valid, no blank is present or the encoded slot is full.
        if (!this.isValidRecipe || this.patternSlotIN.func_75211_c() == null || this.patternSlotOUT.func_75211_c() != null) return;
        final ItemStack pattern = new ItemStack(ContentAE2.itemCraftingPatternReplication);
        pattern.func_77982_d(new NBTTagCompound());
        // The cached item is written as a compound under "rS" and becomes the pattern's whole
        // recipe.
        pattern.func_77978_p().func_74782_a("rS", this.recipeCache.func_77955_b(new NBTTagCompound()));
        // One blank is consumed before the new pattern is placed.
        this.patternSlotIN.func_75209_a(1);
        this.patternSlotOUT.func_75215_d(pattern);
    }

    public PartPatternTerminalReplication getPatternTerminal() {
        return this.patternTerminal;
    }

    /**
     * "player" maps to the player's inventory; every other name goes to the terminal part.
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
     * The cast only holds for a server player.
     */
    @Override
    public EntityPlayerMP getContainerViewer() {
        return (EntityPlayerMP) getInventoryPlayer().field_70458_d;
    }

    /**
     * These two methods supply the channel and message type that sendWiredMessage and
     * sendRecipeInfo rely on.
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
