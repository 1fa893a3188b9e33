/*
 * Lets an AE2 network run crafting jobs on a tile that owns a list of patterns and delivers each
 * pattern's outputs without reading the inputs handed to it. The network learns the patterns from
 * provideCrafting and then calls pushPattern. That call wakes the tile's grid tick, sets isWorking
 * and records the pattern's list position in assignedIndex. On a later server tick,
 * tickingRequestServer checks that every output would fit into network storage, inserts them and
 * clears isWorking. Both fields are written to and read from world NBT, so a pending job outlasts
 * a reload.
 */
package by.lanvinex.mwicontent.ae2.tile.patternproviders;

import appeng.api.config.Actionable;
import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.crafting.ICraftingProvider;
import appeng.api.networking.crafting.ICraftingProviderHelper;
import appeng.api.networking.security.MachineSource;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;
import appeng.tile.TileEvent;
import appeng.tile.events.TileEventType;

import by.lanvinex.mwicontent.ae2.tile.TileAEGridTickable;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

/**
 * Base for tiles that expose fixed crafting patterns to an AE2 network. A pushed pattern only
 * marks the tile busy and records which pattern was taken; the work is done on its grid tick.
 */
public abstract class TilePatternProvider extends TileAEGridTickable implements ICraftingProvider {
    /**
     * Asks for a tick every 5 to 20 game ticks, starting awake and not alertable; one static
     * instance serves every provider.
     */
    protected static final TickingRequest TICKING_REQUEST = new TickingRequest(5, 20, false, false);
    protected final MachineSource actionSource;
    /**
     * assignedIndex is a position in this list, and a saved index is read back against the list
     * the constructor supplies, so pattern order must stay the same between saves.
     */
    protected List<ICraftingPatternDetails> patternDetails;
    protected boolean isWorking;
    /**
     * -1 until pushPattern assigns a pattern; it is read only while isWorking is true.
     */
    protected int assignedIndex;

    public TilePatternProvider() {
        this.patternDetails = Collections.emptyList();
        this.isWorking = false;
        this.assignedIndex = -1;
        this.actionSource = new MachineSource(this);
        this.getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list are seen by
     * provideCrafting and pushPattern.
     */
    public TilePatternProvider(List<ICraftingPatternDetails> patternDetails) {
        this.patternDetails = Collections.emptyList();
        this.isWorking = false;
        this.assignedIndex = -1;
        this.actionSource = new MachineSource(this);
        this.patternDetails = patternDetails;
    }

    /**
     * Copies the given patterns into a new list in argument order, and that order fixes their
     * indexes.
     */
    public TilePatternProvider(ICraftingPatternDetails... patternDetails) {
        this.patternDetails = Collections.emptyList();
        this.isWorking = false;
        this.assignedIndex = -1;
        this.actionSource = new MachineSource(this);
        this.patternDetails = Lists.newArrayList(patternDetails);
    }

    @TileEvent(TileEventType.WORLD_NBT_READ)
    @Override
    public void readFromNBT_AENetwork(NBTTagCompound data) {
        this.isWorking = data.func_74767_n("ppIsW");
        this.assignedIndex = data.func_74762_e("ppIdx");
        super.readFromNBT_AENetwork(data);
    }

    @TileEvent(TileEventType.WORLD_NBT_WRITE)
    @Override
    public void writeToNBT_AENetwork(NBTTagCompound data) {
        data.func_74757_a("ppIsW", this.isWorking);
        data.func_74768_a("ppIdx", this.assignedIndex);
        super.writeToNBT_AENetwork(data);
    }

    @GradleSideOnly(GradleSide.SERVER)
    @Override
    public TickingRequest getTickingRequestServer(IGridNode node) {
        return TICKING_REQUEST;
    }

    /**
     * A working provider hands the outputs of its assigned pattern to the network's item storage
     * and stops working; while the storage would not take them all, it keeps working and waits.
     * It sleeps while idle, so the next pushPattern can wake it.
     */
    @GradleSideOnly(GradleSide.SERVER)
    @Override
    public TickRateModulation tickingRequestServer(IGridNode node, int ticksSinceLastCall) {
        if (this.isWorking) {
            try {
                IMEMonitor<IAEItemStack> storage = this.getProxy().getStorage().getItemInventory();
                // assignedIndex was set together with isWorking by pushPattern, or restored with
                // it from NBT.
                IAEItemStack[] outputs = this.patternDetails.get(this.assignedIndex).getOutputs();
                for (IAEItemStack output : outputs) {
                    // Each output is simulated first; a non-null leftover means it would not fully
                    // fit, so nothing is inserted and the job is retried on the next tick.
                    if (storage.injectItems(output.copy(), Actionable.SIMULATE, this.actionSource) != null) return TickRateModulation.SAME;
                }
                // Reached only when every simulation fit, so all outputs go in within the same
                // tick.
                for (IAEItemStack output : outputs) {
                    storage.injectItems(output.copy(), Actionable.MODULATE, this.actionSource);
                }
                this.isWorking = false;
            } catch (GridAccessException e) {
            }
        }
        return TickRateModulation.SLEEP;
    }

    public void provideCrafting(ICraftingProviderHelper craftingTracker) {
        for (ICraftingPatternDetails patternDetails : this.patternDetails) {
            craftingTracker.addCraftingOption(this, patternDetails);
        }

    }

    /**
     * The table's contents are never read, so success depends only on the pattern being one of
     * this tile's own and on the tick being woken. The wake comes before any state change, so a
     * failed wake leaves the tile idle.
     */
    public boolean pushPattern(ICraftingPatternDetails patternDetails, InventoryCrafting table) {
        if (!this.patternDetails.isEmpty() && patternDetails != null) {
            if (this.patternDetails.contains(patternDetails)) {
                int index = this.patternDetails.indexOf(patternDetails);
                if (index > -1) {
                    try {
                        AENetworkProxy proxy = this.getProxy();
                        if (!proxy.getTick().wakeDevice(proxy.getNode())) {
                            return false;
                        }

                        this.isWorking = true;
                        this.assignedIndex = index;
                        return true;
                    } catch (GridAccessException e) {
                        return false;
                    }
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Stays true until the grid tick clears isWorking, so the network sends one job at a time.
     */
    public boolean isBusy() {
        return this.isWorking;
    }

    /**
     * The argument is not used; each call returns a fresh stack from getTileItemStack.
     */
    protected ItemStack getItemFromTile(Object obj) {
        return this.getTileItemStack();
    }

    public ItemStack getCrafterIcon() {
        return this.getTileItemStack();
    }

    protected abstract ItemStack getTileItemStack();
}
