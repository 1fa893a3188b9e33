/*
 * Offers the encoded patterns held in an internal inventory to the AE2 grid as a crafting provider
 * and runs one pushed job at a time over several ticks. pushPattern copies the pushed inputs,
 * works out how many crafts they cover and wakes the tile. tickingRequestServer then runs up to
 * getProcessingPower() crafts per tick and injects their outputs into network storage until the
 * remaining count reaches zero. The job state (copied inputs, remaining count, index into
 * craftingList) goes to world NBT, and after load the pattern is found again through that index
 * once craftingList is rebuilt. Grid channel and power events drive the powered flag, which is
 * synced to clients as one boolean.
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
import by.lanvinex.basicfml.inventory.Inventory;
import by.lanvinex.mwicontent.ae2.ContentAE2Config;
import by.lanvinex.mwicontent.ae2.tile.TileAEGridTickableInv;

import io.netty.buffer.ByteBuf;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

public abstract class TileAdvMolecularAssembler extends TileAEGridTickableInv implements IAdvancedCraftingProvider,
        IPowerChannelState {
    /**
     * Empty, and returned by getAccessibleSlotsBySide for every side, so no side exposes any slot.
     */
    protected static final int[] ACCESSIBLE_SIDES = new int[0];
    /**
     * Holds the pattern items; this tile is passed as host, so changes to it arrive in
     * onChangeInventory.
     */
    protected final AppEngInternalInventory inventoryPatterns;
    /**
     * Valid patterns from inventoryPatterns as rebuilt by refillCraftingList;
     * cachedCraftingDetailsIndex and provideCrafting both read it.
     */
    protected final GDXArray<ICraftingPatternDetails> craftingList;
    protected final GDXArray<IAEItemStack> craftArray;
    protected final MachineSource actionSource;
    /**
     * Copies of the inputs pushed with the current job, kept only so they can be written to NBT;
     * null when idle.
     */
    protected IInventory craftingResourcesInventory = null;
    protected ICraftingPatternDetails currentPatternDetails = null;
    /**
     * Crafts still to run for the current job; each tick lowers it by at most
     * getProcessingPower().
     */
    protected long craftingAmount = 0L;
    /**
     * Index of currentPatternDetails in craftingList, or -1; the pattern details are not saved, so
     * this index is how a loaded job finds its pattern again.
     */
    protected byte cachedCraftingDetailsIndex = -1;
    /**
     * Server value from checkPowerChanges; on the client it comes from the network stream.
     */
    protected boolean isPowered = false;

    public TileAdvMolecularAssembler() {
        // Defaults to 36 pattern slots and 9 craft-array slots.
        this(36, 9);
    }

    public TileAdvMolecularAssembler(int patternInvSlots, int craftArraySlots) {
        this.inventoryPatterns = new AppEngInternalInventory(this, patternInvSlots);
        this.craftingList = new GDXArray<>(true, false, patternInvSlots);
        this.craftArray = new GDXArray<>(true, false, craftArraySlots);
        this.actionSource = new MachineSource(this);
        // With REQUIRE_CHANNEL the node only becomes active once the grid gives it a channel.
        getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    @TileEvent(TileEventType.WORLD_NBT_WRITE)
    public void writeToNBTAssembler(NBTTagCompound compound) {
        // Job state is written only when inputs exist and the pattern's list index is known; a job
        // whose pattern was not found in craftingList stays unsaved.
        if (craftingResourcesInventory != null && cachedCraftingDetailsIndex > -1) {
            compound.func_74774_a("mwiccdi", cachedCraftingDetailsIndex);
            compound.func_74772_a("mwica", craftingAmount);
            // The slot count is stored so reading can rebuild an inventory of the same size.
            compound.func_74777_a("mwicris", (short) craftingResourcesInventory.func_70302_i_());

            NBTTagList tagList = new NBTTagList();

            for (int i = 0; i < craftingResourcesInventory.func_70302_i_(); i++) {
                ItemStack stack = craftingResourcesInventory.func_70301_a(i);

                // Empty slots are skipped; each saved stack carries its slot in "idx".
                if (stack != null) {
                    NBTTagCompound tag = new NBTTagCompound();
                    tag.func_74777_a("idx", (short) (byte) i);
                    stack.func_77955_b(tag);
                    tagList.func_74742_a(tag);
                }
            }
            compound.func_74782_a("mwicri", tagList);
        }
    }

    @TileEvent(TileEventType.WORLD_NBT_READ)
    public void readFromNBTAssembler(NBTTagCompound compound) {
        // Job state is read only when both the index and the item list exist; otherwise the tile
        // loads with no job.
        if (compound.func_74764_b("mwiccdi") && compound.func_74764_b("mwicri")) {
            cachedCraftingDetailsIndex = compound.func_74771_c("mwiccdi");
            craftingAmount = compound.func_74763_f("mwica");
            int invSize = compound.func_74765_d("mwicris");

            // A stored size of 0 leaves craftingResourcesInventory null.
            if (invSize > 0) {
                craftingResourcesInventory = new Inventory(invSize);
                // Type 10 selects compound tags, the kind written for each stack.
                NBTTagList tagList = compound.func_150295_c("mwicri", 10);
                // Only non-empty slots were saved, so iterate over the stored tags
                for (int i = 0; i < tagList.func_74745_c(); i++) {
                    NBTTagCompound tag = tagList.func_150305_b(i);

                    // The mask reads the stored short as unsigned, 0 to 65535, so only the upper
                    // bound needs the slot < invSize check.
                    int slot = tag.func_74765_d("idx") & 0xFFFF;
                    // Any failure from setting the slot is swallowed and that stack is dropped.
                    if (slot < invSize) {
                        try {
                            craftingResourcesInventory.func_70299_a(slot, ItemStack.func_77949_a(tag));
                        } catch (Exception e) {}
                    }
                }
            }
        }

        // The pattern is recovered here when craftingList already holds that index at load time,
        // otherwise by onChangeInventory once the pattern slots are read.
        if (cachedCraftingDetailsIndex > -1 && currentPatternDetails == null
                && cachedCraftingDetailsIndex < craftingList.size) {
            currentPatternDetails = craftingList.get(cachedCraftingDetailsIndex);
        }
    }

    @TileEvent(TileEventType.NETWORK_READ)
    public boolean readFromStreamAssembler(ByteBuf data) {
        // Reports whether the power flag changed, so an unchanged stream value counts as no
        // change.
        boolean oldPower = isPowered;
        isPowered = data.readBoolean();
        return isPowered != oldPower;
    }

    @TileEvent(TileEventType.NETWORK_WRITE)
    public void writeToStreamAssembler(ByteBuf data) {
        // One boolean, in the same order readFromStreamAssembler reads it.
        data.writeBoolean(isPowered);
    }

    /**
     * Re-checks power and posts a crafting pattern change so the grid asks provideCrafting again.
     */
    @MENetworkEventSubscribe
    public void onChannelsChanged(MENetworkChannelsChanged event) {
        try {
            AENetworkProxy proxy = getProxy();
            checkPowerChanges(proxy);
            proxy.getGrid().postEvent(new MENetworkCraftingPatternChange(this, proxy.getNode()));
        } catch (GridAccessException e) {}
    }

    /**
     * Same handling as a channel change, for power status changes.
     */
    @MENetworkEventSubscribe
    public void onPowerStatusChange(MENetworkPowerStatusChange event) {
        try {
            AENetworkProxy proxy = getProxy();
            checkPowerChanges(proxy);
            proxy.getGrid().postEvent(new MENetworkCraftingPatternChange(this, proxy.getNode()));
        } catch (GridAccessException e) {}
    }

    protected void checkPowerChanges(AENetworkProxy proxy) throws GridAccessException {
        // Only simulates drawing 1 AE, so nothing is spent; any amount above 0.0001 counts as
        // powered.
        boolean newState = proxy.isActive()
                && proxy.getEnergy().extractAEPower(1D, Actionable.SIMULATE, PowerMultiplier.CONFIG) > 0.0001D;

        if (isPowered != newState) {
            isPowered = newState;
            // Queues a sync so clients receive the new flag through writeToStreamAssembler.
            markForUpdate();
        }
    }

    /**
     * Base rule: any non-null craftable pattern; subclasses can narrow it.
     */
    protected boolean isPatternValid(ICraftingPatternDetails details) {
        return details != null && details.isCraftable();
    }

    /**
     * Rebuilds craftingList from the pattern slots and tells the grid. A job saved in progress
     * resumes once its pattern is back in the list.
     */
    @Override
    @GradleSideOnly(GradleSide.SERVER)
    public void onChangeInventory(IInventory inv, int slot, InvOperation mc, ItemStack removedStack, ItemStack newStack) {
        refillCraftingList(this, inventoryPatterns, craftingList, this::isPatternValid);
        // Fills in the pattern only if none is set, so a job from pushPattern is kept; the index
        // must fall inside the rebuilt list.
        if (cachedCraftingDetailsIndex > -1 && currentPatternDetails == null
                && cachedCraftingDetailsIndex < craftingList.size) {
            currentPatternDetails = craftingList.get(cachedCraftingDetailsIndex);
        }
    }

    @Override
    @GradleSideOnly(GradleSide.SERVER)
    public TickingRequest getTickingRequestServer(IGridNode node) {
        // Same minimum and maximum rate from config; the tile starts asleep when it has no job.
        return new TickingRequest(ContentAE2Config.ASSEMBLER_TICKRATE, ContentAE2Config.ASSEMBLER_TICKRATE, !isBusy(), false);
    }

    /**
     * While powered, crafts up to getProcessingPower() of the pushed job and puts the outputs
     * into the network's item storage, waiting while it would not take them all; sleeps once the
     * job is done.
     */
    @Override
    @GradleSideOnly(GradleSide.SERVER)
    public TickRateModulation tickingRequestServer(IGridNode node, int ticksSinceLastCall) {
        // With no job the tile sleeps until pushPattern wakes it.
        if (!isBusy()) return TickRateModulation.SLEEP;
        // While unpowered the job is kept and retried at the same rate.
        if (!isPowered) return TickRateModulation.SAME;
        try {
            // Example: 100 crafts left at power 64 gives 64 now and 36 on the next tick.
            long amount = Math.min(craftingAmount, getProcessingPower());
            IMEMonitor<IAEItemStack> items = getProxy().getStorage().getItemInventory();
            for (IAEItemStack output : currentPatternDetails.getCondensedOutputs()) {
                // Simulates each output for the whole batch, such as 4 per craft × 64 = 256; a
                // non-null remainder means storage would not take it all, so nothing runs this
                // tick.
                if (items.injectItems(output.copy().setStackSize(output.getStackSize() * amount), Actionable.SIMULATE, actionSource) != null) return TickRateModulation.SAME;
            }
            // The extra cost is taken only after every output passed the simulation; false keeps
            // the job for a later tick.
            if (!takeCraftingCost(amount)) return TickRateModulation.SAME;
            for (IAEItemStack output : currentPatternDetails.getCondensedOutputs()) {
                items.injectItems(output.copy().setStackSize(output.getStackSize() * amount), Actionable.MODULATE, actionSource);
            }
            // Reduced only after the cost is taken and the outputs are injected.
            craftingAmount -= amount;
        } catch (GridAccessException e) {
            // Grid unreachable: the job waits.
            return TickRateModulation.SAME;
        }
        if (craftingAmount > 0) return TickRateModulation.SAME;
        // Job finished: clearing all three fields makes isBusy false and stops the NBT write from
        // saving a job.
        currentPatternDetails = null;
        craftingResourcesInventory = null;
        cachedCraftingDetailsIndex = -1;
        return TickRateModulation.SLEEP;
    }

    /**
     * What amount crafts take besides the pushed resources; false when it is not there.
     */
    @GradleSideOnly(GradleSide.SERVER)
    protected boolean takeCraftingCost(long amount) throws GridAccessException {
        // Base assemblers have no extra cost; an override may take one and return false to delay
        // the batch.
        return true;
    }

    /**
     * Offers every valid pattern held in craftingList.
     */
    @Override
    public void provideCrafting(ICraftingProviderHelper craftingTracker) {
        // Offers exactly what the last rebuild left in craftingList.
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
        // The checks run in this order, so an empty tile that is also unpowered returns 8, not 4.
        if (inventoryPatterns.isEmpty()) return 8;
        if (!isActive()) return 4;
        if (isBusy()) return 6;
        if (isPatternValid(patternDetails)) {
            this.currentPatternDetails = patternDetails;
            // The table holds the inputs of craftingAmount crafts; it is kept until the job is done
            craftingResourcesInventory = new Inventory(table.func_70302_i_());
            // pushed counts every item in the table and perCraft sums the condensed input sizes;
            // nine slots of 64 against a 9-item pattern gives 576 / 9 = 64 crafts, and 580 items
            // would still give 64.
            long pushed = 0, perCraft = 0;
            for (int i = 0; i < table.func_70302_i_(); i++) {
                ItemStack stack = table.func_70301_a(i);
                if (stack != null) {
                    // Each stack is copied into the same slot index it had in the table.
                    craftingResourcesInventory.func_70299_a(i, stack.func_77946_l());
                    pushed += stack.field_77994_a;
                }
            }
            for (IAEItemStack input : patternDetails.getCondensedInputs()) perCraft += input.getStackSize();
            craftingAmount = pushed / perCraft;
            cachedCraftingDetailsIndex = -1;
            // Walking backwards leaves the lowest matching index; with no match it stays -1.
            for (int i = craftingList.size - 1; i >= 0; i--) {
                if (craftingList.get(i).equals(patternDetails)) cachedCraftingDetailsIndex = (byte) i;
            }
            try {
                // The tile sleeps while idle, so it has to be woken to start ticking.
                getProxy().getTick().wakeDevice(getProxy().getNode());
            } catch (GridAccessException e) {}
            return 0;
        }
        return 2;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        // Base assemblers accept any item in a pattern slot; subclasses restrict this.
        return true;
    }

    /**
     * Most crafts run in one tick; tickingRequestServer caps each batch with it.
     */
    public abstract int getProcessingPower();

    public abstract String getUnlocalizedName();

    @Override
    public boolean isBusy() {
        // Busy from pushPattern, or from load, until the job's last batch is done.
        return currentPatternDetails != null;
    }

    @Override
    public boolean isPowered() {
        return isPowered;
    }

    @Override
    public boolean isActive() {
        // Active means powered; pushPattern refuses with 4 otherwise.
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
        // Connects to cables as a smart cable type.
        return AECableType.SMART;
    }

    @Override
    public final int[] getAccessibleSlotsBySide(ForgeDirection whichSide) {
        return ACCESSIBLE_SIDES;
    }
}
