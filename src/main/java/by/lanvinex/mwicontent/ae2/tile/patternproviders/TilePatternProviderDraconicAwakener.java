/*
 * Declares a provider with one pattern. It takes four input stacks: 4 draconium blocks of damage
 * 2, one dragon heart, 16 draconic cores and one Blocks.field_150335_W. It gives 4 draconic
 * blocks.
 */
package by.lanvinex.mwicontent.ae2.tile.patternproviders;

import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsSimple;

import com.brandon3055.draconicevolution.common.ModBlocks;
import com.brandon3055.draconicevolution.common.ModItems;

import java.util.function.Supplier;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class TilePatternProviderDraconicAwakener extends TilePatternProvider {
    private static final Supplier<ItemStack> patternSupplier = () -> new ItemStack(ContentAE2.blockPatternProviderDraconicAwakener, 1);
    /**
     * One static pattern is shared by every instance, and pushPattern finds it with contains, so
     * this object matches at index 0 in each of them.
     */
    private static final PatternDetailsSimple PATTERN = new PatternDetailsSimple(false, patternSupplier)
            .setInputs(new ItemStack(ModBlocks.draconiumBlock, 4, 2), new ItemStack(ModItems.dragonHeart, 1, 0),
                    new ItemStack(ModItems.draconicCore, 16, 0), new ItemStack(Blocks.field_150335_W, 1, 0))
            .setOutputs(new ItemStack(ModBlocks.draconicBlock, 4, 0));

    public TilePatternProviderDraconicAwakener() {
        super(PATTERN);
    }

    @Override
    protected ItemStack getTileItemStack() {
        return new ItemStack(ContentAE2.blockPatternProviderDraconicAwakener, 1);
    }
}
