/*
 * Models an AE2 crafting pattern for a 9x9 extreme crafting grid. The constructor reads the
 * pattern item's NBT "in" list into a 9x9 grid and finds the first matching recipe from
 * ExtremeCraftingManager. From that it builds per-slot inputs, outputs (the recipe result plus any
 * container items) and condensed arrays that merge equal stacks. isValidItemForSlot checks one
 * candidate item by swapping it into a copy of the grid and requiring the same precise output, and
 * it caches verdicts per slot for stacks without NBT. getOutput runs that check over every slot of
 * a given inventory, and patterns order by priority and compare equal by their pattern stack.
 */
package by.lanvinex.mwicontent.ae2.util;

import appeng.api.AEApi;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.storage.data.IAEItemStack;
import appeng.apiext.ICraftingPatternDetailsExtension;
import appeng.container.ContainerNull;
import appeng.util.ItemSorters;
import appeng.util.Platform;
import appeng.util.item.AEItemStack;

import fox.spiteful.avaritia.crafting.ExtremeCraftingManager;

import gnu.trove.set.hash.THashSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

public class PatternDetailsExtCrafting implements ICraftingPatternDetails, ICraftingPatternDetailsExtension, Comparable<PatternDetailsExtCrafting> {
    private final ItemStack stack;
    private final IAEItemStack pattern;
    private final IAEItemStack[] inputs;
    private final IAEItemStack[] outputs;
    private final IAEItemStack[] condensedInputs;
    private final IAEItemStack[] condensedOutputs;
    private final ItemStack output;
    private final IRecipe recipe;
    private final boolean canSubstitute;
    /**
     * Only read by getPriority and compareTo; stays 0 until setPriority is called.
     */
    private int priority = 0;
    /**
     * Reference grid of the encoded ingredients, filled only in the constructor; getStatus and
     * isValidItemForSlot read it to know what each slot should hold.
     */
    private final InventoryCrafting inventoryCrafting = new InventoryCrafting(new ContainerNull(), 9, 9);
    /**
     * Scratch grid that isValidItemForSlot refills and edits on each test; because it is shared
     * mutable state, that method is synchronized.
     */
    private final InventoryCrafting inventoryTestFrame = new InventoryCrafting(new ContainerNull(), 9, 9);
    /**
     * Verdict caches keyed by slot, item and damage, filled by markItemAs; getStatus checks
     * passCache before failCache.
     */
    private final Set<TestLookup> failCache = new THashSet();
    private final Set<TestLookup> passCache = new THashSet();

    public PatternDetailsExtCrafting(ItemStack stack, World world) {
        this.stack = stack;
        this.pattern = AEItemStack.create(stack);
        final NBTTagCompound tag = stack.func_77978_p();

        // A pattern stack without NBT cannot describe any ingredients.
        if (tag == null)
            throw new IllegalArgumentException("No pattern here!");
        this.canSubstitute = tag.func_74767_n("substitute");

        // Type 10 selects compound entries; entry i is written to grid slot i, so list order is
        // slot order.
        final NBTTagList inputList = tag.func_150295_c("in", 10);
        List<IAEItemStack> input = new ArrayList<>();
        List<IAEItemStack> output = new ArrayList<>();
        List<IAEItemStack> containerOut = new ArrayList<>();
        for (int i = 0; i < inputList.func_74745_c(); i++) {
            final ItemStack inputStack = ItemStack.func_77949_a(inputList.func_150305_b(i));
            this.inventoryCrafting.func_70299_a(i, inputStack);
            // Ingredients without NBT are pre-accepted for their own slot, so offering the same
            // item and damage there later skips the recipe test.
            if (inputStack != null && !inputStack.func_77942_o())
                markItemAs(i, inputStack, PatternTestStatus.ACCEPT);
            // An entry is added even for an empty slot, which keeps inputs aligned with slot
            // indices and is why the condensing loops skip nulls.
            input.add(AEApi.instance().storage().createItemStack(inputStack));
            // An ingredient that leaves a container item after crafting adds that container as an
            // extra output.
            if (inputStack != null && inputStack.func_77973_b().hasContainerItem(inputStack)) {
                containerOut.add(AEItemStack.create(inputStack.func_77973_b().getContainerItem(inputStack)));
            }
            this.inventoryTestFrame.func_70299_a(i, inputStack);
        }

        this.recipe = findMatchingRecipe(this.inventoryCrafting, world);

        // With no matching recipe the constructor throws, so every built instance has a non-null
        // recipe for isValidItemForSlot to use.
        if (this.recipe != null) {
            // This result becomes outputs[0] and is the reference that isValidItemForSlot compares
            // candidate results against.
            this.output = this.recipe.func_77572_b(this.inventoryCrafting);

            output.add(AEApi.instance().storage().createItemStack(this.output));
            containerOut.stream().filter(item -> item.getStackSize() > 0).forEach(output::add);

            this.outputs = output.toArray(new IAEItemStack[output.size()]);
            this.inputs = input.toArray(new IAEItemStack[input.size()]);


            // Merges stacks that are equal as map keys by summing their sizes; for example three
            // slots each holding one of the same ingot become one entry of size 3.
            Map<IAEItemStack, IAEItemStack> tmpInputs = new HashMap<>();
            for (IAEItemStack inputStack : this.inputs) {
                if (inputStack != null) {

                    IAEItemStack tmp = tmpInputs.get(inputStack);
                    if (tmp == null) {
                        // A copy is stored so the add below grows the condensed entry and leaves
                        // the element of inputs unchanged.
                        tmpInputs.put(inputStack, inputStack.copy());
                    } else {
                        tmp.add(inputStack);
                    }
                }
            }

            Map<IAEItemStack, IAEItemStack> tmpOutputs = new HashMap<>();
            for (IAEItemStack outputStack : this.outputs) {
                if (outputStack != null) {

                    IAEItemStack tmp = tmpOutputs.get(outputStack);
                    if (tmp == null) {
                        tmpOutputs.put(outputStack, outputStack.copy());
                    } else {
                        tmp.add(outputStack);
                    }
                }
            }

            if (tmpInputs.isEmpty() || tmpOutputs.isEmpty()) {
                throw new IllegalStateException("No pattern here!");
            }

            // The condensed arrays follow HashMap iteration order, not slot order.
            int offset = 0;
            this.condensedInputs = new IAEItemStack[tmpInputs.size()];
            for (IAEItemStack inputStack : tmpInputs.values()) {
                this.condensedInputs[offset] = inputStack;
                offset++;
            }

            offset = 0;
            this.condensedOutputs = new IAEItemStack[tmpOutputs.size()];
            for (IAEItemStack outputStack : tmpOutputs.values()) {
                this.condensedOutputs[offset] = outputStack;
                offset++;
            }
        } else
            throw new IllegalStateException("No pattern here!");
    }

    /**
     * Counts the non-empty slots and remembers the first two. Otherwise it returns the first
     * recipe in ExtremeCraftingManager's list that matches the grid, or null if none does.
     */
    public static IRecipe findMatchingRecipe(InventoryCrafting matrix, World world) {
        int i = 0;
        ItemStack stackFirst = null;
        ItemStack stackSecond = null;

        for (int j = 0; j < matrix.func_70302_i_(); ++j) {
            ItemStack matrixStack = matrix.func_70301_a(j);

            if (matrixStack != null) {
                if (i == 0) {
                    stackFirst = matrixStack;
                }

                if (i == 1) {
                    stackSecond = matrixStack;
                }

                ++i;
            }
        }

        // Exactly two single stacks of the same repairable item count as a repair combination and
        // yield no recipe, which makes the constructor throw.
        if (i == 2 && stackFirst.func_77973_b() == stackSecond.func_77973_b() && stackFirst.field_77994_a == 1 && stackSecond.field_77994_a == 1 && stackFirst.func_77973_b().isRepairable()) {
            return null;
        } else {
            for (int j = 0; j < ExtremeCraftingManager.getInstance().getRecipeList().size(); ++j) {
                IRecipe iRecipe = (IRecipe) ExtremeCraftingManager.getInstance().getRecipeList().get(j);

                if (iRecipe.func_77569_a(matrix, world)) {
                    return iRecipe;
                }
            }
            return null;
        }
    }

    @Override
    public synchronized boolean isValidItemForSlot(int slotIndex, ItemStack itemStack, World world) {
        // Cached or rule-based verdicts return at once; only TEST falls through to the recipe
        // check.
        PatternTestStatus result = getStatus(slotIndex, itemStack);
        switch (result) {
            case ACCEPT:
                return true;
            case DECLINE:
                return false;
            default:
            case TEST:
                // not cached yet, run the recipe check below
        }

        // The whole test grid is reset from the pattern first, because a declined test leaves its
        // candidate in the scratch grid.
        for (int x = 0; x < this.inventoryCrafting.func_70302_i_(); x++)
            this.inventoryTestFrame.func_70299_a(x, this.inventoryCrafting.func_70301_a(x));

        this.inventoryTestFrame.func_70299_a(slotIndex, itemStack);
        // The stored recipe must still match with the candidate in place, and its result must
        // equal the pattern's output precisely.
        if (this.recipe.func_77569_a(this.inventoryTestFrame, world)) {
            ItemStack testOutput = this.recipe.func_77572_b(this.inventoryTestFrame);

            if (Platform.isSameItemPrecise(this.output, testOutput)) {
                // After acceptance the slot is put back to the encoded ingredient.
                this.inventoryTestFrame.func_70299_a(slotIndex, this.inventoryCrafting.func_70301_a(slotIndex));
                markItemAs(slotIndex, itemStack, PatternTestStatus.ACCEPT);
                return true;
            }
        } else {
            // If the stored recipe no longer matches, the shared CraftingManager is asked for a
            // result instead; acceptance still needs the same precise output.
            ItemStack testOutput = CraftingManager.func_77594_a().func_82787_a(this.inventoryTestFrame, world);
            if (Platform.isSameItemPrecise(this.output, testOutput)) {
                this.inventoryTestFrame.func_70299_a(slotIndex, this.inventoryCrafting.func_70301_a(slotIndex));
                markItemAs(slotIndex, itemStack, PatternTestStatus.ACCEPT);
                return true;
            }
        }

        // Reached both when no recipe matches and when a different output is produced.
        markItemAs(slotIndex, itemStack, PatternTestStatus.DECLINE);
        return false;
    }

    /**
     * TEST verdicts and stacks with NBT are never cached. Callers pass non-null stacks only,
     * because getStatus settles every null case before a test runs.
     */
    private void markItemAs(int slotIndex, ItemStack itemStack, PatternTestStatus testStatus) {
        if (testStatus != PatternTestStatus.TEST) {
            // simple items only.
            if (itemStack.func_77942_o()) {
                return;
            }

            if (testStatus == PatternTestStatus.ACCEPT) {
                this.passCache.add(new TestLookup(slotIndex, itemStack));
            } else {
                this.failCache.add(new TestLookup(slotIndex, itemStack));
            }
        }
    }

    private PatternTestStatus getStatus(int slotIndex, ItemStack itemStack) {
        // An empty encoded slot accepts only an empty candidate, and a filled one declines an
        // empty candidate.
        if (this.inventoryCrafting.func_70301_a(slotIndex) == null) {
            return itemStack == null ? PatternTestStatus.ACCEPT : PatternTestStatus.DECLINE;
        }

        if (itemStack == null) {
            return PatternTestStatus.DECLINE;
        }

        // simple items only.
        if (itemStack.func_77942_o()) {
            // Stacks with NBT are not cached, so they are re-tested on every call.
            return PatternTestStatus.TEST;
        }

        // The key ignores stack size and NBT, so any stack with the same item and damage shares
        // the verdict for this slot.
        if (this.passCache.contains(new TestLookup(slotIndex, itemStack))) {
            return PatternTestStatus.ACCEPT;
        } else if (this.failCache.contains(new TestLookup(slotIndex, itemStack))) {
            return PatternTestStatus.DECLINE;
        } else {
            return PatternTestStatus.TEST;
        }
    }


    @Override
    public ItemStack getOutput(InventoryCrafting craftingInv, World w) {
        // One failing slot makes the whole inventory invalid.
        for (int x = 0; x < craftingInv.func_70302_i_(); x++) {
            if (!this.isValidItemForSlot(x, craftingInv.func_70301_a(x), w)) {
                return null;
            }
        }
        if (this.outputs != null && this.outputs.length > 0) {
            // Returns the stored recipe result, not one computed from craftingInv.
            return this.outputs[0].getItemStack();
        }
        return null;
    }

    @Override
    public ItemStack getPattern() {
        return this.stack;
    }

    @Override
    public boolean isCraftable() {
        return false;
    }

    @Override
    public boolean canSubstitute() {
        return this.canSubstitute;
    }

    @Override
    public IAEItemStack[] getInputs() {
        return this.inputs;
    }

    @Override
    public IAEItemStack[] getOutputs() {
        return this.outputs;
    }

    @Override
    public IAEItemStack[] getCondensedInputs() {
        return this.condensedInputs;
    }

    @Override
    public IAEItemStack[] getCondensedOutputs() {
        return this.condensedOutputs;
    }

    @Override
    public int getCraftingMatrixHeight() {
        // Matches the 9x9 grids the pattern is decoded into.
        return 9;
    }

    @Override
    public int getCraftingMatrixWidth() {
        return 9;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(PatternDetailsExtCrafting o) {
        // Arguments are swapped so higher priority sorts first; priorities 5 and 1 order 5 before
        // 1.
        return ItemSorters.compareInt(o.priority, this.priority);
    }

    @Override
    public int hashCode() {
        // Depends only on the pattern stack, consistent with equals.
        return this.pattern.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        PatternDetailsExtCrafting other = (PatternDetailsExtCrafting) obj;

        if (this.pattern == null || other.pattern == null) {
            return false;
        }

        return this.pattern.equals(other.pattern);
    }

    /**
     * Cache key for one slot and one item/damage pair.
     */
    private static final class TestLookup {

        private final int slot;
        private final int ref;
        private final int hash;

        public TestLookup(int slot, ItemStack itemStack) {
            this(slot, itemStack.func_77973_b(), itemStack.func_77960_j());
        }

        public TestLookup(int slot, Item item, int dmg) {
            this.slot = slot;
            // Packs damage into the high 16 bits and the item id into the low 16; id 5 with damage
            // 2 gives (2 << 16) | 5 = 131077.
            this.ref = (dmg << 16) | (Item.func_150891_b(item) & 0xFFFF);

            // mix the slot into the hash by shifting the reference
            final int offset = 3 * slot;
            // Java masks int shift distances to five bits, so for slot 2 (offset 6) the right
            // shift by 38 acts as a shift by 6; the hash depends only on slot and ref, so keys
            // equal under equals share it.
            this.hash = this.ref << offset | this.ref >> (32 + offset);
        }

        @Override
        public int hashCode() {
            return this.hash;
        }

        @Override
        public boolean equals(Object obj) {
            final boolean equality;

            if (obj instanceof TestLookup) {
                final TestLookup b = (TestLookup) obj;
                // Two keys are equal when slot and packed ref both match.
                equality = b.slot == this.slot && b.ref == this.ref;
            } else {
                equality = false;
            }
            return equality;
        }

    }
}
