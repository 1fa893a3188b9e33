/*
 * Builds patterns from Avaritia's compressor recipes the first time any instance's provideCrafting
 * runs, and keeps them in one static list that every instance shares. Each pattern's single input
 * is the ingredient's first resolved stack, sized to the recipe cost.
 */
package by.lanvinex.mwicontent.ae2.tile.patternproviders;

import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.crafting.ICraftingProviderHelper;
import appeng.util.item.AEItemStack;

import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsSimple;
import by.lanvinex.mwintegration.common.utils.UtilsMWI;

import fox.spiteful.avaritia.crafting.CompressorManager;
import fox.spiteful.avaritia.crafting.CompressorRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.tuple.Pair;

public class TilePatternProviderSingularityCompressor extends TilePatternProvider {
    private static final List<ICraftingPatternDetails> PATTERNS = new ArrayList<>();
    private static boolean hasInitializedPatterns = false;

    public TilePatternProviderSingularityCompressor() {
        // Passes the static list itself, so the patterns added later in provideCrafting are the
        // ones pushPattern searches; until then the list is empty and pushPattern returns false.
        super(PATTERNS);
    }

    @Override
    public void provideCrafting(ICraftingProviderHelper craftingTracker) {
        if (!hasInitializedPatterns) {
            // The flag is static and set before building, so the recipes are read only once for
            // all instances, and recipes registered afterwards get no pattern.
            hasInitializedPatterns = true;
            PATTERNS.clear();
            for (CompressorRecipe recipe : CompressorManager.getRecipes()) {
                Pair<ItemStack, Boolean> pair = UtilsMWI.resolveFirstStackInfo(recipe.getIngredient());
                if (pair != null) {
                    AEItemStack ingredient = AEItemStack.create(pair.getKey());
                    // Example: a recipe with cost 1000 gives one input stack of size 1000.
                    ingredient.setStackSize(recipe.getCost());
                    // this::getTileItemStack stays bound to the tile on which this first ran.
                    PATTERNS.add(new PatternDetailsSimple(pair.getValue(), this::getTileItemStack)
                            .setInputs(ingredient)
                            .setOutputs(recipe.getOutput()));
                }
            }
        }

        for (ICraftingPatternDetails patternDetails : PATTERNS) {
            craftingTracker.addCraftingOption(this, patternDetails);
        }
    }

    @Override
    protected ItemStack getTileItemStack() {
        return new ItemStack(ContentAE2.blockPatternProviderSingularityCompressor, 1);
    }
}
