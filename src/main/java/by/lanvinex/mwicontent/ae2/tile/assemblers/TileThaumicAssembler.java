/*
 * Acts as an ME crafting provider for thaumic patterns, counting a pushed pattern's infusion
 * aspect list down over ticks and then inserting its outputs into the network's item storage.
 * Valid patterns in the pattern slots are gathered into craftingList, which provideCrafting offers
 * to the grid. pushPattern takes one pattern at a time, setting currentPatternDetails and
 * aspectArray and waking the tick. Power and channel events recompute a cached powered flag that
 * gates pushPattern and is sent to clients, and subclasses change pattern rules, tick rate and
 * aspect speed through the protected hooks.
 */
package by.lanvinex.mwicontent.ae2.tile.assemblers;

import appeng.api.config.Actionable;
import appeng.api.config.PowerMultiplier;
import appeng.api.implementations.IPowerChannelState;
import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.crafting.ICraftingProviderHelper;
import appeng.api.networking.events.MENetworkChannelsChanged;
import appeng.api.networking.events.MENetworkCraftingPatternChange;
import appeng.api.networking.events.MENetworkEventSubscribe;
import appeng.api.networking.events.MENetworkPowerStatusChange;
import appeng.api.networking.security.MachineSource;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.apiext.IAdvancedCraftingProvider;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;
import appeng.tile.TileEvent;
import appeng.tile.events.TileEventType;
import appeng.tile.inventory.AppEngInternalInventory;
import appeng.tile.inventory.InvOperation;

import by.lanvinex.basicfml.collections.GDXArray;
import by.lanvinex.mwicontent.ae2.ContentAE2Config;
import by.lanvinex.mwicontent.ae2.items.patterns.ItemCraftingPatternThaumic;
import by.lanvinex.mwicontent.ae2.tile.TileAEGridTickableInv;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsThaumic;
import by.lanvinex.mwicontent.thaumcraft.util.AspectArray;

import io.netty.buffer.ByteBuf;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.aspects.IAspectContainer;

import thaumicenergistics.common.integration.tc.DigiVisSourceData;

public class TileThaumicAssembler extends TileAEGridTickableInv implements IAdvancedCraftingProvider, IPowerChannelState, IAspectContainer {
    @TileEvent(TileEventType.WORLD_NBT_WRITE)
    public void writeToNBTAssembler(NBTTagCompound compound) {
        aspectArray.writeToNBT(compound);
    }

    @TileEvent(TileEventType.WORLD_NBT_READ)
    public void readFromNBTAssembler(NBTTagCompound compound) {
        aspectArray.readFromNBT(compound);
    }

    @TileEvent(TileEventType.NETWORK_READ)
    public boolean readFromStreamAssembler(ByteBuf data) {
        // Returns true only when the received flag differs from the cached one.
        boolean oldPower = isPowered;
        isPowered = data.readBoolean();
        return isPowered != oldPower;
    }

    @TileEvent(TileEventType.NETWORK_WRITE)
    public void writeToStreamAssembler(ByteBuf data) {
        data.writeBoolean(isPowered);
    }

    @Override
    public void provideCrafting(ICraftingProviderHelper craftingTracker) {
        markForUpdate();
        // Offers every pattern in craftingList, which onChangeInventory fills.
        for (int i = 0; i < craftingList.size; i++) {
            craftingTracker.addCraftingOption(this, craftingList.get(i));
        }
    }

    @Override
    public int pushPattern(ICraftingPatternDetails patternDetails, InventoryCrafting table) {
        // Refusals are checked in this order, each with its own nonzero code: no patterns, not
        // active, busy, invalid pattern. The accepting path returns 0.
        if(inventoryPatterns.isEmpty()) return 8;
        if(!isActive()) return 4;
        if(isBusy()) return 6;
        if(isPatternValid(patternDetails)) {
            // An accepted pattern stays current, keeping isBusy true, until the tick has drawn
            // down its aspects.
            this.currentPatternDetails = (PatternDetailsThaumic) patternDetails;
            this.aspectArray = this.currentPatternDetails.getInfusionAspectList();
            try {
                // The tick registers asleep when idle, so it is woken here; if the grid is
                // unreachable the pattern is still kept and 0 returned.
                getProxy().getTick().wakeDevice(getProxy().getNode());
            } catch (GridAccessException e) {}
            return 0;
        }
        return 2;
    }

    /**
     * Channel and power events share one path: recheck power, then post a pattern change so the
     * grid gathers this provider's patterns again. Both steps are skipped when the grid is
     * unreachable.
     */
    @MENetworkEventSubscribe
    public void onChannelsChanged(MENetworkChannelsChanged c) {
        try {
            AENetworkProxy proxy = getProxy();
            checkPowerChanges(proxy);
            proxy.getGrid().postEvent(new MENetworkCraftingPatternChange(this, proxy.getNode()));
        } catch(GridAccessException ignored) {}
    }

    @MENetworkEventSubscribe
    public void onPowerStatusChange(MENetworkPowerStatusChange c) {
        try {
            AENetworkProxy proxy = getProxy();
            checkPowerChanges(proxy);
            proxy.getGrid().postEvent(new MENetworkCraftingPatternChange(this, proxy.getNode()));
        } catch(GridAccessException ignored) {}
    }

    protected void checkPowerChanges(AENetworkProxy proxy) throws GridAccessException {
        // Powered means the proxy is active and a simulated draw of 1 AE yields more than 0.0001,
        // so checking takes no energy.
        boolean newState = proxy.isActive() && proxy.getEnergy().extractAEPower(1.0D, Actionable.SIMULATE, PowerMultiplier.CONFIG) > 0.0001D;
        // markForUpdate runs only on a real change, which then sends the flag through
        // writeToStreamAssembler.
        if(isPowered != newState) {
            isPowered = newState;
            markForUpdate();
        }
    }

    protected boolean isPatternValid(ICraftingPatternDetails details) {
        // The base rule is INFUSION patterns; subclasses override this together with the slot
        // check.
        return details instanceof PatternDetailsThaumic && ((PatternDetailsThaumic) details).getPatternType() == PatternDetailsThaumic.ThaumicPatternType.INFUSION;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        // Pattern items are told apart by func_77960_j, and 1 marks the kind this assembler takes.
        return stack != null && stack.func_77973_b() instanceof ItemCraftingPatternThaumic && stack.func_77960_j() == 1;
    }

    /**
     * Rebuilds craftingList from the pattern slots and tells the grid.
     */
    @Override
    @GradleSideOnly(GradleSide.SERVER)
    public void onChangeInventory(IInventory inv, int slot, InvOperation mc, ItemStack removedStack, ItemStack newStack) {
        // The method reference dispatches virtually, so a subclass's isPatternValid does the
        // filtering.
        refillCraftingList(this, inventoryPatterns, craftingList, this::isPatternValid);
    }

    @Override
    @GradleSideOnly(GradleSide.SERVER)
    public TickingRequest getTickingRequestServer(IGridNode node) {
        // Uses the overridable tick rate for both bounds, and registers asleep when idle, without
        // alerts.
        return new TickingRequest(getTickRate(), getTickRate(), !isBusy(), false);
    }

    /**
     * While the network's item storage would take the pushed pattern's output, draws its aspects
     * down by at most getAspectsConsumeSpeed() in all, then puts the output there and sleeps.
     * The aspects are not taken from any source.
     */
    @Override
    @GradleSideOnly(GradleSide.SERVER)
    public TickRateModulation tickingRequestServer(IGridNode node, int ticksSinceLastCall) {
        // With nothing pushed it stays asleep until pushPattern wakes the node.
        if (!isBusy()) return TickRateModulation.SLEEP;
        try {
            IMEMonitor<IAEItemStack> items = getProxy().getStorage().getItemInventory();
            // If storage would leave any part of an output over, the tick waits with no aspects
            // taken.
            for (IAEItemStack output : currentPatternDetails.getCondensedOutputs()) {
                if (items.injectItems(output.copy(), Actionable.SIMULATE, actionSource) != null) return TickRateModulation.SAME;
            }
            // The budget is spread across aspects in sorted order. With budget 10 and aspects of 4
            // and 20, the first drops to 0 and the second to 14, and later aspects take 0.
            int left = getAspectsConsumeSpeed();
            for (Aspect aspect : aspectArray.getAspectsSorted()) {
                int taken = Math.min(left, aspectArray.getAmount(aspect));
                aspectArray.remove(aspect, taken);
                left -= taken;
            }
            // Anything left in visSize() keeps the pattern running on the next tick.
            if (aspectArray.visSize() > 0) return TickRateModulation.SAME;
            // Results are not checked; this relies on the simulation earlier in the same tick.
            for (IAEItemStack output : currentPatternDetails.getCondensedOutputs()) {
                items.injectItems(output.copy(), Actionable.MODULATE, actionSource);
            }
        } catch (GridAccessException ignored) {
            // A missing grid keeps the pattern and any drawn-down progress for a later tick.
            return TickRateModulation.SAME;
        }
        // Clearing the pattern ends isBusy, so pushPattern accepts the next one.
        currentPatternDetails = null;
        return TickRateModulation.SLEEP;
    }

    @GradleSideOnly(GradleSide.SERVER)
    protected int getTickRate() {
        return ContentAE2Config.THAUMIC_ASSEMBLER_TICKRATE;
    }

    @GradleSideOnly(GradleSide.SERVER)
    protected int getAspectsConsumeSpeed() {
        return ContentAE2Config.THAUMIC_ASSEMBLER_ASPECTS_CONSUME_SPEED;
    }

    @Override
    public boolean isBusy() {
        return currentPatternDetails != null;
    }

    @Override
    public boolean isPowered() {
        return isPowered;
    }

    @Override
    public boolean isActive() {
        // Active and powered are the same flag, so pushPattern refuses whenever the cached state
        // is unpowered.
        return isPowered;
    }

    @Override
    public IInventory getInternalInventory() {
        return inventoryPatterns;
    }

    @Override
    public DimensionalCoord getLocation() {
        return new DimensionalCoord(this);
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection dir) {
        return AECableType.SMART;
    }

    @Override
    public final int[] getAccessibleSlotsBySide(ForgeDirection whichSide) {
        // An empty array gives no side any slot access.
        return ACCESSIBLE_SIDES;
    }

    /**
     * The aspect container side holds nothing: it accepts no aspect, reports none held, returns
     * null aspects and refuses every take. The counted-down amounts live only in aspectArray.
     */
    @Override
    public int addToContainer(Aspect aspect, int amount) {
        return 0;
    }

    @Override
    public int containerContains(Aspect aspect) {
        return 0;
    }

    @Override
    public boolean doesContainerAccept(Aspect aspect) {
        return false;
    }

    @Override
    public boolean doesContainerContain(AspectList aspect) {
        return false;
    }

    @Override
    public boolean doesContainerContainAmount(Aspect aspect, int amount) {
        return false;
    }

    @Override
    public AspectList getAspects() {
        return null;
    }

    @Override
    public void setAspects(AspectList aspect) {}

    @Override
    public boolean takeFromContainer(AspectList aspect) {
        return false;
    }

    @Override
    public boolean takeFromContainer(Aspect aspect, int amount) {
        return false;
    }

    public String getUnlocalizedName() {
        return UNLOCALIZED_NAME;
    }

    public TileThaumicAssembler(int patternInvSlots, int craftArraySlots) {
        inventoryPatterns = new AppEngInternalInventory(this, patternInvSlots);
        craftingList = new GDXArray<>(true, false, patternInvSlots);
        craftArray = new GDXArray<>(true, false, craftArraySlots);
        actionSource = new MachineSource(this);
        // The node needs an ME channel, and channel changes reach onChannelsChanged.
        getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    public TileThaumicAssembler() {
        this(27, 16);
    }

    private static final String UNLOCALIZED_NAME = "text.blockThaumicAssembler.name";
    private static final int[] ACCESSIBLE_SIDES = new int[0];
    protected final DigiVisSourceData visSourceData = new DigiVisSourceData();
    protected final AppEngInternalInventory inventoryPatterns;
    protected final GDXArray<PatternDetailsThaumic> craftingList;
    protected final GDXArray<IAEItemStack> craftArray;
    protected final MachineSource actionSource;
    /**
     * Null means idle. It is set by pushPattern and cleared once the tick has inserted the
     * outputs.
     */
    protected PatternDetailsThaumic currentPatternDetails = null;
    /**
     * Remaining aspects of the current pattern, counted down by the tick and saved to NBT.
     */
    protected AspectArray aspectArray = new AspectArray();
    /**
     * Set by checkPowerChanges on the server and from the stream on clients.
     */
    protected boolean isPowered = false;
}
