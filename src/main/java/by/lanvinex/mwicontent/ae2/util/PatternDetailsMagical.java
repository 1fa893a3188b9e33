/*
 * Models an AE2 pattern for one of four Botania recipe kinds: petal apothecary, runic altar, mana
 * infusion and elven trade. The constructor reads the pattern's NBT "in" list into a 16-slot
 * inventory, finds the first matching Botania recipe with getRecipe, and takes the single output
 * from getMatchedData on that recipe. The stored recipe object then drives getManaCost, hashCode
 * and equals. isValidItemForSlot and getOutput reject every input, so no per-slot substitution
 * check is made. The static matching helpers can also test any inventory against the same Botania
 * recipe lists.
 */
package by.lanvinex.mwicontent.ae2.util;

import appeng.api.AEApi;
import appeng.api.storage.data.IAEItemStack;
import appeng.apiext.ICraftingPatternDetailsExtension;

import by.lanvinex.basicfml.collections.GDXArray;
import by.lanvinex.basicfml.inventory.Inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.Pair;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.recipe.RecipeElvenTrade;
import vazkii.botania.api.recipe.RecipeManaInfusion;
import vazkii.botania.api.recipe.RecipePetals;
import vazkii.botania.api.recipe.RecipeRuneAltar;

public class PatternDetailsMagical extends PatternDetailsDummy implements ICraftingPatternDetailsExtension {
    /**
     * Shared no-match result; a null key marks the miss, which the constructor tests for.
     */
    private static final Pair<ItemStack, Integer> EMPTY_PAIR = Pair.of(null, 0);
    private final MagicalPatternType patternType;
    /**
     * Chooses between alchemy and non-alchemy mana infusion recipes when matching.
     */
    private final boolean isManaAlchemyInfusion;
    private final ItemStack stack;
    /**
     * Written only by getManaCost.
     */
    private int manaCost;
    /**
     * A Botania recipe object whose class depends on patternType; it is never null once
     * construction succeeds, and equality uses its identity.
     */
    private final Object recipe;
    private final IAEItemStack[] inputs;
    private final IAEItemStack[] outputs;
    private final IAEItemStack[] condensedInputs;
    private final IAEItemStack[] condensedOutputs;

    public PatternDetailsMagical(MagicalPatternType patternType, ItemStack stack, World world) {
        this.patternType = patternType;
        this.stack = stack;

        final NBTTagCompound tag = stack.func_77978_p();

        if (tag == null)
            throw new IllegalArgumentException("ItemStack doesn't have a nbt tag");
        this.isManaAlchemyInfusion = tag.func_74767_n("ismai");

        final NBTTagList inputList = tag.func_150295_c("in", 10);
        // Sixteen slots match the 4x4 matrix size reported below.
        Inventory invCrafting = new Inventory(16);
        {
            GDXArray<IAEItemStack> inputsArray = new GDXArray<>(false, true, 16);
            for (int i = 0; i < inputList.func_74745_c(); i++) {
                ItemStack stackInput = ItemStack.func_77949_a(inputList.func_150305_b(i));
                invCrafting.func_70299_a(i, stackInput);
                // An entry is added for every listed slot, so empty ones can be null; the refill
                // loop below drops them.
                inputsArray.add(AEApi.instance().storage().createItemStack(stackInput));
            }
            // An empty "in" list cannot match any recipe.
            if (inputsArray.isEmpty())
                throw new IllegalStateException("No inputs has been found");
            this.recipe = getRecipe(patternType, this.isManaAlchemyInfusion, invCrafting);
            var outputPair = getMatchedData(patternType, this.isManaAlchemyInfusion, this.recipe);
            // getMatchedData returns EMPTY_PAIR for a null recipe, so a failed lookup ends up here
            // too.
            if (outputPair.getKey() == null)
                throw new IllegalStateException("No recipe has been found");
            this.inputs = inputsArray.toArray(IAEItemStack.class);
            // Resetting size reuses the builder to gather only the non-null entries of inputs for
            // condensedInputs.
            inputsArray.size = 0;
            for (int i = 0; i < this.inputs.length; i++) {
                var aeStack = this.inputs[i];
                if (aeStack != null)
                    inputsArray.add(aeStack);
            }
            condensedInputs = inputsArray.toArray(IAEItemStack.class);
            IAEItemStack output = AEApi.instance().storage().createItemStack(outputPair.getKey());
            // The single output array serves as both the plain and condensed outputs.
            this.condensedOutputs = this.outputs = new IAEItemStack[]{output};
        }
    }

    /**
     * Recomputed from the stored recipe on each call. Petal and elven trade recipes give 0, and a
     * negative cost is clamped, so -5 becomes 0.
     */
    public int getManaCost() {
        var outputPair = getMatchedData(this.patternType, this.isManaAlchemyInfusion, this.recipe);
        manaCost = Math.max(0, outputPair.getValue());
        return manaCost;
    }

    @Override
    public ItemStack getPattern() {
        return stack;
    }

    @Override
    public boolean isValidItemForSlot(int patternSlot, ItemStack itemStack, World world) {
        // Every offered item is rejected for every slot.
        return false;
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
        // A 4x4 matrix gives the 16 slots of the constructor's inventory.
        return 4;
    }

    @Override
    public int getCraftingMatrixWidth() {
        return 4;
    }

    @Override
    public ItemStack getOutput(InventoryCrafting craftInv, World world) {
        // No output is produced from a crafting inventory for this pattern kind.
        return null;
    }

    public MagicalPatternType getPatternType() {
        return patternType;
    }

    public boolean isManaAlchemyInfusion() {
        return isManaAlchemyInfusion;
    }

    /**
     * Same matching as getMatchedData, keeping only the output stack; null means no recipe
     * matched.
     */
    public static ItemStack getMatchedOutput(MagicalPatternType patternType, boolean isManaAlchemyInfusion, IInventory invCrafting) {
        return getMatchedData(patternType, isManaAlchemyInfusion, invCrafting).getKey();
    }

    /**
     * Collects the non-empty stacks in slot order and ignores their positions. For each kind the
     * first matching registered recipe wins, and its output is paired with a mana cost: rune altar
     * mana usage, mana infusion mana to consume, or 0 for petals and elven trade. The matching
     * rules must stay in step with getRecipe.
     */
    public static Pair<ItemStack, Integer> getMatchedData(MagicalPatternType patternType, boolean isManaAlchemyInfusion, IInventory invCrafting) {
        if (patternType == null || invCrafting == null) return EMPTY_PAIR;
        InventoryArrayList ingredients = new InventoryArrayList();
        for (int i = 0; i < invCrafting.func_70302_i_(); i++) {
            var stack = invCrafting.func_70301_a(i);
            if (stack != null)
                ingredients.stacks.add(stack);
        }
        switch(patternType) {
            case APOTHECARY:
                for (RecipePetals recipe : BotaniaAPI.petalRecipes) {
                    // The recipe's input count must equal the size that ingredients reports before
                    // its matcher runs.
                    if (recipe.getInputs().size() == ingredients.func_70302_i_() && recipe.matches(ingredients)) {
                        return Pair.of(recipe.getOutput(), 0);
                    }
                }
                break;
            case RUNIC_ALTAR:
                for (RecipeRuneAltar recipe : BotaniaAPI.runeAltarRecipes) {
                    if (recipe.getInputs().size() == ingredients.func_70302_i_() && recipe.matches(ingredients)) {
                        return Pair.of(recipe.getOutput(), recipe.getManaUsage());
                    }
                }
                break;
            case MANA_INFUSION:
                // Mana infusion takes exactly one stack; two or more non-empty slots give no
                // match.
                ItemStack stackInput = ingredients.func_70302_i_() == 1 ? ingredients.func_70301_a(0) : null;
                if (stackInput == null) return EMPTY_PAIR;
                for (RecipeManaInfusion recipe : BotaniaAPI.manaInfusionRecipes) {
                    // Conjuration recipes are skipped, and the recipe's alchemy flag must equal
                    // the pattern's.
                    if (recipe.isConjuration() || recipe.isAlchemy() != isManaAlchemyInfusion || !recipe.matches(stackInput))
                        continue;
                    return Pair.of(recipe.getOutput(), recipe.getManaToConsume());
                }
                break;
            case ELVEN_TRADE:
                for (RecipeElvenTrade recipe : BotaniaAPI.elvenTradeRecipes) {
                    if (recipe.getInputs().size() == ingredients.func_70302_i_() && recipe.matches(ingredients.stacks, false)) {
                        return Pair.of(recipe.getOutput(), 0);
                    }
                }
                break;
        }
        return EMPTY_PAIR;
    }

    /**
     * Applies the same rules as getMatchedData on an inventory, but returns the matched recipe
     * object, or null when none matches.
     */
    public static Object getRecipe(MagicalPatternType patternType, boolean isManaAlchemyInfusion, IInventory invCrafting) {
        if (patternType == null || invCrafting == null) return null;
        InventoryArrayList ingredients = new InventoryArrayList();
        for (int i = 0; i < invCrafting.func_70302_i_(); i++) {
            var stack = invCrafting.func_70301_a(i);
            if (stack != null)
                ingredients.stacks.add(stack);
        }
        switch(patternType) {
            case APOTHECARY:
                for (RecipePetals recipe : BotaniaAPI.petalRecipes) {
                    if (recipe.getInputs().size() == ingredients.func_70302_i_() && recipe.matches(ingredients)) {
                        return recipe;
                    }
                }
                break;
            case RUNIC_ALTAR:
                for (RecipeRuneAltar recipe : BotaniaAPI.runeAltarRecipes) {
                    if (recipe.getInputs().size() == ingredients.func_70302_i_() && recipe.matches(ingredients)) {
                        return recipe;
                    }
                }
                break;
            case MANA_INFUSION:
                ItemStack stackInput = ingredients.func_70302_i_() == 1 ? ingredients.func_70301_a(0) : null;
                if (stackInput == null) return null;
                for (RecipeManaInfusion recipe : BotaniaAPI.manaInfusionRecipes) {
                    if (recipe.isConjuration() || recipe.isAlchemy() != isManaAlchemyInfusion || !recipe.matches(stackInput))
                        continue;
                    return recipe;
                }
                break;
            case ELVEN_TRADE:
                for (RecipeElvenTrade recipe : BotaniaAPI.elvenTradeRecipes) {
                    if (recipe.getInputs().size() == ingredients.func_70302_i_() && recipe.matches(ingredients.stacks, false)) {
                        return recipe;
                    }
                }
                break;
        }
        return null;
    }

    /**
     * Reads output and mana cost straight from a stored recipe without re-matching; a recipe whose
     * class does not fit patternType gives EMPTY_PAIR.
     */
    public static Pair<ItemStack, Integer> getMatchedData(MagicalPatternType patternType, boolean isManaAlchemyInfusion, Object recipe) {
        if (patternType == null || recipe == null) return EMPTY_PAIR;
        switch(patternType) {
            case APOTHECARY:
                if (recipe instanceof RecipePetals petalRecipe) return Pair.of(petalRecipe.getOutput(), 0);
                break;
            case RUNIC_ALTAR:
                if (recipe instanceof RecipeRuneAltar runeAltarRecipe) return Pair.of(runeAltarRecipe.getOutput(), runeAltarRecipe.getManaUsage());
                break;
            case MANA_INFUSION:
                if (recipe instanceof RecipeManaInfusion manaInfusionRecipe) return Pair.of(manaInfusionRecipe.getOutput(), manaInfusionRecipe.getManaToConsume());
                break;
            case ELVEN_TRADE:
                if (recipe instanceof RecipeElvenTrade elvenTradeRecipe) {
                    return Pair.of(elvenTradeRecipe.getOutput(), 0);
                }
                break;
        }
        return EMPTY_PAIR;
    }

    @Override
    public int hashCode() {
        // The constructor guarantees a non-null recipe, and identical recipes share this hash,
        // which keeps it consistent with equals.
        return recipe.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof PatternDetailsMagical) {
            // Two patterns that resolved to the same registered recipe object are equal even if
            // their pattern stacks differ.
            return recipe == ((PatternDetailsMagical) other).recipe;
        } else
            return false;
    }

    public enum MagicalPatternType {
        APOTHECARY, RUNIC_ALTAR, MANA_INFUSION, ELVEN_TRADE;

        /**
         * Cached because values() returns a new array on each call.
         */
        private static final MagicalPatternType[] values;
        static {
            values = MagicalPatternType.values();
        }

        public static MagicalPatternType fromOrdinal(int ordinal) {
            // Ordinals above the last constant fall back to 0 and negatives clamp to 0, so 7 and
            // -3 both give APOTHECARY.
            return values[Math.max(0, ordinal > values.length-1 ? 0 : ordinal)];
        }
    }
}
