/*
 * Declares a provider with one pattern that takes one ModItems.manaResource each at damage 0, 1
 * and 2 and gives one at damage 4.
 */
package by.lanvinex.mwicontent.ae2.tile.patternproviders;

import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsSimple;

import java.util.function.Supplier;

import net.minecraft.item.ItemStack;

import vazkii.botania.common.item.ModItems;

public class TilePatternProviderTerrasteel extends TilePatternProvider {
    @Deprecated
    final static int MANA_PER_OPERATION = 5000;
    private static final Supplier<ItemStack> patternSupplier = () -> new ItemStack(ContentAE2.blockPatternProviderTerrasteel, 1);
    /**
     * Built once when the class loads and shared by every instance, so pushPattern matches this
     * object at index 0.
     */
    private static final PatternDetailsSimple PATTERN = new PatternDetailsSimple(false, patternSupplier)
            .setInputs(new ItemStack(ModItems.manaResource, 1, 0),
                    new ItemStack(ModItems.manaResource, 1, 1),
                    new ItemStack(ModItems.manaResource, 1, 2))
            .setOutputs(new ItemStack(ModItems.manaResource, 1, 4));

    public TilePatternProviderTerrasteel() {
        super(PATTERN);
    }

    @Override
    protected ItemStack getTileItemStack() {
        return new ItemStack(ContentAE2.blockPatternProviderTerrasteel, 1);
    }
}
