/*
 * Declares a provider with one pattern that turns 16 certus quartz crystals into 16 charged certus
 * quartz crystals, with this provider's block as the pattern's item.
 */
package by.lanvinex.mwicontent.ae2.tile.patternproviders;

import appeng.api.AEApi;

import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsSimple;

import java.util.function.Supplier;

import net.minecraft.item.ItemStack;

public class TilePatternProviderCrystalCharger extends TilePatternProvider {
    private static final Supplier<ItemStack> patternSupplier = () -> new ItemStack(ContentAE2.blockPatternProviderCrystalCharger, 1);
    /**
     * Built once when the class loads; each maybeStack(16).get() fails at that point if the AE2
     * material definition gives no stack.
     */
    private static final PatternDetailsSimple PATTERN = new PatternDetailsSimple(false, patternSupplier)
            .setInputs(AEApi.instance().definitions().materials().certusQuartzCrystal().maybeStack(16).get())
            .setOutputs(AEApi.instance().definitions().materials().certusQuartzCrystalCharged().maybeStack(16).get());

    public TilePatternProviderCrystalCharger() {
        super(PATTERN);
    }

    @Override
    protected ItemStack getTileItemStack() {
        return new ItemStack(ContentAE2.blockPatternProviderCrystalCharger, 1);
    }
}
