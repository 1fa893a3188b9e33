/*
 * Declares a provider with two one-to-one patterns: a damage-0 Blocks.field_150364_r turns into
 * livingwood and a damage-0 Blocks.field_150348_b turns into livingrock.
 */
package by.lanvinex.mwicontent.ae2.tile.patternproviders;

import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsSimple;

import java.util.function.Supplier;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import vazkii.botania.common.block.ModBlocks;

public class TilePatternProviderPureDaisy extends TilePatternProvider {
    private static final Supplier<ItemStack> patternSupplier = () -> new ItemStack(ContentAE2.blockPatternProviderPureDaisy, 1);
    /**
     * Both patterns here pass true as the first PatternDetailsSimple argument, while the other
     * fixed providers pass false.
     */
    private static final PatternDetailsSimple PATTERN_WOOD = new PatternDetailsSimple(true, patternSupplier)
            .setInputs(new ItemStack(Blocks.field_150364_r, 1, 0))
            .setOutputs(new ItemStack(ModBlocks.livingwood, 1, 0));
    private static final PatternDetailsSimple PATTERN_STONE = new PatternDetailsSimple(true, patternSupplier)
            .setInputs(new ItemStack(Blocks.field_150348_b, 1, 0))
            .setOutputs(new ItemStack(ModBlocks.livingrock, 1, 0));

    public TilePatternProviderPureDaisy() {
        // Argument order sets the indexes: wood is 0 and stone is 1, and a saved assignedIndex
        // refers to these positions.
        super(PATTERN_WOOD, PATTERN_STONE);
    }

    @Override
    protected ItemStack getTileItemStack() {
        return new ItemStack(ContentAE2.blockPatternProviderPureDaisy, 1);
    }
}
