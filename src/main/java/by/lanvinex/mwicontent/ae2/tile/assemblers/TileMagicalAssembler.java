/*
 * Offers magical patterns from an internal inventory to the AE2 grid and runs one pushed pattern
 * at a time. Each job is a single run: on a tick where the stored mana covers its cost and network
 * storage would take every output, it injects the outputs, pays the mana and sleeps. Mana is kept
 * as a Botania pool, clamped to getMaxMana(), and bursts are taken only when the subclass passes
 * acceptsMana as true. Only mana is written to world NBT; mana and the powered flag are synced to
 * clients. Pushed inputs are not copied or kept.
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
import by.lanvinex.mwicontent.ae2.tile.TileAEGridTickableInv;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsMagical;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

import vazkii.botania.api.internal.IManaBurst;
import vazkii.botania.api.mana.IManaCollector;
import vazkii.botania.api.mana.IManaPool;
import vazkii.botania.client.core.handler.HUDHandler;

public abstract class TileMagicalAssembler extends TileAEGridTickableInv implements IAdvancedCraftingProvider,
        IPowerChannelState, IManaPool, IManaCollector {
    /**
     * Empty, and returned for every side, so no side exposes any slot.
     */
    private static final int[] ACCESSIBLE_SIDES = new int[0];
    protected final AppEngInternalInventory inventoryPatterns;
    /**
     * Typed to PatternDetailsMagical, which is the only type isPatternValid lets through.
     */
    protected final GDXArray<PatternDetailsMagical> craftingList;
    protected final GDXArray<IAEItemStack> craftArray;
    protected final MachineSource actionSource;
    /**
     * Fixed per subclass; canRecieveManaFromBursts returns it.
     */
    protected final boolean acceptsMana;
    /**
     * Set to the current mana by subclasses when wanded.
     */
    protected int knownMana = -1;
    /**
     * Kept between 0 and getMaxMana() by recieveMana; each finished job lowers it by its cost.
     */
    protected int mana = 0;
    /**
     * The job in progress; null means idle.
     */
    protected PatternDetailsMagical currentPatternDetails = null;
    protected boolean isPowered = false;

    public TileMagicalAssembler(boolean acceptsMana) {
        // Defaults to 27 pattern slots and 16 craft-array slots.
        this(27, 16, acceptsMana);
    }

    public TileMagicalAssembler(int patternInvSlots, int craftArraySlots, boolean acceptsMana) {
        this.inventoryPatterns = new AppEngInternalInventory(this, patternInvSlots);
        this.craftingList = new GDXArray<>(true, false, patternInvSlots);
        this.craftArray = new GDXArray<>(true, false, craftArraySlots);
        this.actionSource = new MachineSource(this);
        this.acceptsMana = acceptsMana;
        getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    @TileEvent(TileEventType.WORLD_NBT_WRITE)
    public void writeToNBTAssembler(NBTTagCompound compound) {
        // Only mana is saved, not the current job.
        compound.func_74768_a("mwim", mana);
    }

    @TileEvent(TileEventType.WORLD_NBT_READ)
    public void readFromNBTAssembler(NBTTagCompound compound) {
        // With no stored value mana reads as 0.
        mana = compound.func_74762_e("mwim");
    }

    @TileEvent(TileEventType.NETWORK_READ)
    public boolean readFromStreamAssembler(ByteBuf data) {
        boolean oldPower = isPowered;
        // The read order, an int and then a boolean, must match writeToStreamAssembler; only a
        // power change is reported, not a mana change.
        mana = data.readInt();
        isPowered = data.readBoolean();
        return isPowered != oldPower;
    }

    @TileEvent(TileEventType.NETWORK_WRITE)
    public void writeToStreamAssembler(ByteBuf data) {
        data.writeInt(mana);
        data.writeBoolean(isPowered);
    }

    @MENetworkEventSubscribe
    public void onChannelsChanged(MENetworkChannelsChanged event) {
        try {
            AENetworkProxy proxy = getProxy();
            // Re-checks power and posts a pattern change so the grid asks provideCrafting again.
            checkPowerChanges(proxy);
            proxy.getGrid().postEvent(new MENetworkCraftingPatternChange(this, proxy.getNode()));
        } catch (GridAccessException e) {}
    }

    @MENetworkEventSubscribe
    public void onPowerStatusChange(MENetworkPowerStatusChange event) {
        try {
            AENetworkProxy proxy = getProxy();
            checkPowerChanges(proxy);
            proxy.getGrid().postEvent(new MENetworkCraftingPatternChange(this, proxy.getNode()));
        } catch (GridAccessException e) {}
    }

    protected void checkPowerChanges(AENetworkProxy proxy) throws GridAccessException {
        boolean newState = proxy.isActive()
                && proxy.getEnergy().extractAEPower(1D, Actionable.SIMULATE, PowerMultiplier.CONFIG) > 0.0001D;

        if (isPowered != newState) {
            isPowered = newState;
            markForUpdate();
        }
    }

    protected boolean isPatternValid(ICraftingPatternDetails details) {
        // Pattern items are gated earlier by each subclass's func_94041_b, which checks the damage
        // value.
        return details instanceof PatternDetailsMagical;
    }

    /**
     * Rebuilds craftingList from the pattern slots and tells the grid.
     */
    @Override
    @GradleSideOnly(GradleSide.SERVER)
    public void onChangeInventory(IInventory inv, int slot, InvOperation mc, ItemStack removedStack, ItemStack newStack) {
        // The list is only rebuilt; unlike the advanced assembler there is no saved job to relink.
        refillCraftingList(this, inventoryPatterns, craftingList, this::isPatternValid);
    }

    @Override
    @GradleSideOnly(GradleSide.SERVER)
    public TickingRequest getTickingRequestServer(IGridNode node) {
        // Same minimum and maximum rate from config; asleep at start when idle.
        return new TickingRequest(ContentAE2Config.MAGICAL_ASSEMBLER_TICKRATE, ContentAE2Config.MAGICAL_ASSEMBLER_TICKRATE, !isBusy(), false);
    }

    /**
     * Crafts the pushed pattern once its mana cost is stored and the network's item storage would
     * take its output, paying it, and puts the output there; sleeps once done.
     */
    @Override
    @GradleSideOnly(GradleSide.SERVER)
    public TickRateModulation tickingRequestServer(IGridNode node, int ticksSinceLastCall) {
        if (!isBusy()) return TickRateModulation.SLEEP;
        int manaCost = currentPatternDetails.getManaCost();
        // Mana is checked before the grid is touched and is not spent until the outputs are
        // accepted; with too little mana the job waits at the same rate.
        if (mana < manaCost) return TickRateModulation.SAME;
        try {
            IMEMonitor<IAEItemStack> items = getProxy().getStorage().getItemInventory();
            for (IAEItemStack output : currentPatternDetails.getCondensedOutputs()) {
                // Each output is simulated at its pattern size, once, since a job is a single run.
                if (items.injectItems(output.copy(), Actionable.SIMULATE, actionSource) != null) return TickRateModulation.SAME;
            }
            for (IAEItemStack output : currentPatternDetails.getCondensedOutputs()) {
                items.injectItems(output.copy(), Actionable.MODULATE, actionSource);
            }
        } catch (GridAccessException e) {
            return TickRateModulation.SAME;
        }
        // Mana is paid only after the outputs went in; markForUpdate sends the lower amount to
        // clients.
        mana -= manaCost;
        currentPatternDetails = null;
        markForUpdate();
        return TickRateModulation.SLEEP;
    }

    /**
     * Offers every valid pattern held in craftingList.
     */
    @Override
    public void provideCrafting(ICraftingProviderHelper craftingTracker) {
        for (int i = 0; i < craftingList.size; i++) {
            craftingTracker.addCraftingOption(this, craftingList.get(i));
        }
    }

    /**
     * Same codes as the thaumic assembler: 8 no patterns, 4 inactive, 6 busy, 0 accepted, 2
     * invalid.
     */
    @Override
    public int pushPattern(ICraftingPatternDetails patternDetails, InventoryCrafting table) {
        // The checks run in this order, so an empty, unpowered tile returns 8 rather than 4.
        if (inventoryPatterns.isEmpty()) return 8;
        if (!isActive()) return 4;
        if (isBusy()) return 6;
        if (isPatternValid(patternDetails)) {
            // The cast relies on isPatternValid accepting only PatternDetailsMagical; the table's
            // items are not stored.
            this.currentPatternDetails = (PatternDetailsMagical) patternDetails;
            try {
                getProxy().getTick().wakeDevice(getProxy().getNode());
            } catch (GridAccessException e) {}
            return 0;
        }
        return 2;
    }

    public abstract String getUnlocalizedName();

    public boolean isAcceptsMana() {
        return acceptsMana;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        // Base magical assemblers accept no pattern item; each subclass allows one damage value.
        return false;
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
        return ACCESSIBLE_SIDES;
    }

    @Override
    public int getCurrentMana() {
        return this.mana;
    }

    @Override
    public float getManaYieldMultiplier(IManaBurst burst) {
        return 1F;
    }

    @Override
    public boolean isFull() {
        // Exact equality is enough because recieveMana never lets mana exceed the maximum; with a
        // maximum of 0 the pool always reports full.
        return this.mana == getMaxMana();
    }

    @Override
    public boolean canRecieveManaFromBursts() {
        return this.acceptsMana;
    }

    @Override
    public void recieveMana(int mana) {
        // Clamped into 0..max: 900 + 300 with a maximum of 1000 gives 1000, and 900 - 1000 gives
        // 0.
        this.mana = Math.max(0, Math.min(this.mana + mana, getMaxMana()));
    }

    @Override
    public boolean isOutputtingPower() {
        return false;
    }

    @Override
    public void onClientDisplayTick() {
        // NOOP
    }

    @SideOnly(Side.CLIENT)
    public void renderBotaniaOverlay(Minecraft mc, ScaledResolution res) {
        // Draws the mana bar with the current and maximum mana, labelled with the localized name.
        HUDHandler.drawSimpleManaHUD(0xEEEEEE, this.mana, getMaxMana(), StatCollector.func_74838_a(getUnlocalizedName()), res);
    }
}
