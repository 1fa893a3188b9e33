/*
 * Drives the output slot of an extended crafting terminal whose grid size is set by gridWidth and
 * gridHeight. On the server, a click decides how many crafts to run and where the results go. Each
 * craft then rebuilds a crafting inventory from patternGrid, matches a recipe and pulls fresh
 * ingredients from the ME item monitor. It then takes one item from each craftingGrid slot and
 * refills those slots or sends the ingredients back to the network. Items that neither the
 * player's inventory nor the network accept are dropped at the player's position.
 */
package by.lanvinex.mwicontent.ae2.container.slot;

import appeng.api.config.Actionable;
import appeng.api.networking.energy.IEnergySource;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.IStorageMonitorable;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;
import appeng.container.ContainerNull;
import appeng.container.slot.SlotCraftingTerm;
import appeng.helpers.IContainerCraftingPacket;
import appeng.helpers.InventoryAction;
import appeng.util.InventoryAdaptor;
import appeng.util.Platform;
import appeng.util.inv.AdaptorPlayerHand;
import appeng.util.item.AEItemStack;
import appeng.util.prioitylist.MergedPriorityList;

import by.lanvinex.mwicontent.ae2.util.PatternDetailsExtCrafting;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;

public class SlotCraftingTerminalExtCrafting extends SlotCraftingTerm {
    
    private final EntityPlayer player;
    private final BaseActionSource machineSource;
    private final IEnergySource energySource;
    private final IStorageMonitorable storage;
    /**
     * Grid read as the recipe template; nothing here removes items from it, it is only used for
     * matching and extraction.
     */
    private final IInventory patternGrid;
    /**
     * Grid that loses one item per occupied slot on each craft and is refilled from the network
     * afterwards.
     */
    private final IInventory craftingGrid;
    /**
     * Width and height of the crafting inventory built in craftItem; their product is the number
     * of patternGrid slots copied into it.
     */
    private final int gridWidth;
    private final int gridHeight;
    
    public SlotCraftingTerminalExtCrafting(EntityPlayer player, BaseActionSource machineSource, IEnergySource energySource, IStorageMonitorable storage, IInventory patternGrid, IInventory craftingGrid, IInventory invOutput, int x, int y, IContainerCraftingPacket ccp, int gridWidth, int gridHeight) {
        super(player, machineSource, energySource, storage, patternGrid, craftingGrid, invOutput, x, y, ccp);
        this.player = player;
        this.machineSource = machineSource;
        this.energySource = energySource;
        this.storage = storage;
        this.patternGrid = patternGrid;
        this.craftingGrid = craftingGrid;
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
    }
    
    /**
     * Finishes one craft. It fires the FML crafting event and the crafting hook, then removes one
     * item from each occupied craftingGrid slot and handles any container item left behind.
     */
    @Override
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        FMLCommonHandler.instance().firePlayerCraftingEvent(player, stack, this.craftingGrid);
        this.func_75208_c(stack);
        for (int slot = 0; slot < craftingGrid.func_70302_i_(); slot++) {
            ItemStack stackInSlot = craftingGrid.func_70301_a(slot);
            if (stackInSlot != null) {
                // stackInSlot was read before the decrement, so its item is still known even when
                // the slot empties.
                craftingGrid.func_70298_a(slot, 1);
                if (stackInSlot.func_77973_b().hasContainerItem(stackInSlot)) {
                    ItemStack stackContainer = stackInSlot.func_77973_b().getContainerItem(stackInSlot);
                    // A damageable container already worn past its maximum damage is destroyed:
                    // only the Forge destroy event is posted and the container is not returned.
                    if ((stackContainer != null) && (stackContainer.func_77984_f()) && (stackContainer.func_77960_j() > stackContainer.func_77958_k())) {
                        MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(this.player, stackContainer));
                    } else if ((!stackInSlot.func_77973_b().func_77630_h(stackInSlot) || !this.player.field_71071_by.func_70441_a(stackContainer))) {
                        // The slot may still hold the rest of the stack, so the container goes
                        // there only if the decrement emptied the slot; otherwise the player drops
                        // it.
                        if (craftingGrid.func_70301_a(slot) == null) {
                            craftingGrid.func_70299_a(slot, stackContainer);
                        } else {
                            this.player.func_71019_a(stackContainer, false);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Handles a click on the output slot on the server; with no output, or on the client, nothing
     * happens.
     */
    @Override
    public void doClick(InventoryAction action, EntityPlayer player) {
        if (this.func_75211_c() == null) {
            return;
        }
        if (Platform.isClient()) {
            return;
        }
        IMEMonitor<IAEItemStack> monitor = this.storage.getItemInventory();
        int howManyPerCraft = this.func_75211_c().field_77994_a;
        int maxTimesToCraft = 0;
        InventoryAdaptor adaptor;
        // Shift and stack clicks repeat the craft until one stack of the result is full. For
        // example, a result of 4 with a max stack size of 64 gives floor(64 / 4) = 16 crafts.
        if (action == InventoryAction.CRAFT_SHIFT) {
            // Shift clicks send results into the player's inventory; every other action puts them
            // into the stack held by the player.
            adaptor = InventoryAdaptor.getAdaptor(player, null);
            maxTimesToCraft = (int) Math.floor((double) func_75211_c().func_77976_d() / howManyPerCraft);
        } else if (action == InventoryAction.CRAFT_STACK) {
            adaptor = new AdaptorPlayerHand(player);
            maxTimesToCraft = (int) Math.floor((double) func_75211_c().func_77976_d() / howManyPerCraft);
        } else {
            adaptor = new AdaptorPlayerHand(player);
            maxTimesToCraft = 1;
        }
        maxTimesToCraft = capCraftingAttempts(maxTimesToCraft);
        if (adaptor == null) {
            return;
        }
        // The output is cloned once, so every iteration asks for the same item and count even
        // after the real slot changes.
        ItemStack stackClonedRS = Platform.cloneItemStack(this.func_75211_c());
        if (stackClonedRS == null) {
            return;
        }
        for (int i = 0; i < maxTimesToCraft; i++) {
            // A craft runs only when the whole result fits; if it does not, that iteration is
            // skipped and the loop carries on.
            if (adaptor.simulateAdd(stackClonedRS) == null) {
                // The storage list is fetched again before each craft and passed down to the
                // ingredient extraction.
                IItemList<IAEItemStack> all = monitor.getStorageList();
                ItemStack stackExtra = adaptor.addItems(craftItem(player, stackClonedRS, monitor, all));
                // Anything the adaptor could not take is dropped at the player's block position,
                // and the click ends there.
                if (stackExtra != null) {
                    List<ItemStack> drops = new ArrayList<ItemStack>();
                    drops.add(stackExtra);
                    Platform.spawnDrops(player.field_70170_p, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v, drops);
                    return;
                }
            }
        }
    }
    
    private int capCraftingAttempts(int maxTimesToCraft) {
        return maxTimesToCraft;
    }
    
    /**
     * Runs a single craft and returns the stack to give the player. It returns null when the
     * output no longer matches the requested item or nothing can be crafted.
     */
    private ItemStack craftItem(EntityPlayer player, ItemStack stackRequested, IMEMonitor<IAEItemStack> monitor, IItemList<IAEItemStack> all) {
        ItemStack stack = func_75211_c();
        if ((stack != null) && (Platform.isSameItem(stackRequested, stack))) {
            ItemStack[] set = new ItemStack[this.patternGrid.func_70302_i_()];
            if (Platform.isServer()) {
                // A new crafting inventory, backed by a dummy container, is filled from the first
                // gridWidth * gridHeight patternGrid slots, so recipe matching does not touch the
                // live grids.
                InventoryCrafting invCrafting = new InventoryCrafting(new ContainerNull(), this.gridWidth, this.gridHeight);
                for (int slot = 0; slot < this.gridWidth * this.gridHeight; slot++) {
                    invCrafting.func_70299_a(slot, this.patternGrid.func_70301_a(slot));
                }
                IRecipe recipe = PatternDetailsExtCrafting.findMatchingRecipe(invCrafting, player.field_70170_p);
                // With no recipe, a grid holding only the damageable, repairable target item
                // counts as a repair: the pickup runs directly and no network items are pulled.
                if (recipe == null) {
                    Item target = stackRequested.func_77973_b();
                    if ((target.func_77645_m()) && (target.isRepairable())) {
                        boolean isBad = false;
                        for (int slot = 0; slot < invCrafting.func_70302_i_(); slot++) {
                            ItemStack pis = invCrafting.func_70301_a(slot);
                            // Empty slots are allowed; any other item means the grid is not a
                            // repair.
                            if ((pis != null) && (pis.func_77973_b() != target)) {
                                isBad = true;
                            }
                        }
                        if (!isBad) {
                            func_82870_a(player, stack);
                            player.field_71070_bA.func_75130_a(this.craftingGrid);
                            return stackRequested;
                        }
                    }
                    return null;
                }
                // The result is recomputed from the recipe rather than taken from the slot.
                stack = recipe.func_77572_b(invCrafting);
                if (monitor != null) {
                    for (int slot = 0; slot < this.patternGrid.func_70302_i_(); slot++) {
                        if (this.patternGrid.func_70301_a(slot) != null) {
                            // For every filled pattern slot, a matching ingredient is extracted
                            // from the network with MODULATE, so it is really removed. It is
                            // stored in set at the same index for postCraft.
                            set[slot] = Platform.extractItemsByRecipe(energySource, this.machineSource, monitor, player.field_70170_p, recipe, stack, invCrafting, this.patternGrid.func_70301_a(slot), slot, all, Actionable.MODULATE, new MergedPriorityList());
                            invCrafting.func_70299_a(slot, set[slot]);
                        }
                    }
                }
            }
            if (preCraft(player, monitor, set, stack)) {
                makeItem(player, stack);
                postCraft(player, monitor, set, stack);
            }
            // The open container is told that the crafting grid changed, so the output is
            // recomputed.
            player.field_71070_bA.func_75130_a(this.craftingGrid);
            return stack;
        }
        return null;
    }
    
    private boolean preCraft(EntityPlayer player, IMEMonitor<IAEItemStack> monitor, ItemStack[] set, ItemStack result) {
        
        return true;
    }
    
    private void makeItem(EntityPlayer player, ItemStack stack) {
        func_82870_a(player, stack);
    }
    
    /**
     * set is indexed by craftingGrid slot, so the two grids are expected to line up slot for slot.
     */
    private void postCraft(EntityPlayer player, IMEMonitor<IAEItemStack> monitor, ItemStack[] set, ItemStack result) {
        List<ItemStack> drops = new ArrayList<ItemStack>();
        if (Platform.isServer()) {
            for (int x = 0; x < this.craftingGrid.func_70302_i_(); x++) {
                // Slots emptied by the craft are refilled with the extracted ingredient; slots
                // that still hold items send the extracted copy back into the network.
                if (this.craftingGrid.func_70301_a(x) == null) {
                    this.craftingGrid.func_70299_a(x, set[x]);
                } else if (set[x] != null) {
                    IAEItemStack fail = monitor.injectItems(AEItemStack.create(set[x]), Actionable.MODULATE, this.machineSource);
                    // Whatever injectItems cannot store is collected and dropped at the player.
                    if (fail != null) {
                        drops.add(fail.getItemStack());
                    }
                }
            }
        }
        if (drops.size() > 0) {
            Platform.spawnDrops(player.field_70170_p, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v, drops);
        }
    }
}
