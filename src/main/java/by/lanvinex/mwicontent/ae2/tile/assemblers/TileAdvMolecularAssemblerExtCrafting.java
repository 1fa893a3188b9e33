/*
 * Advanced assembler for ext-crafting patterns, with 36 pattern slots, 81 craft-array slots and a
 * crafting speed taken from config.
 */
package by.lanvinex.mwicontent.ae2.tile.assemblers;

import appeng.api.networking.crafting.ICraftingPatternDetails;

import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.ContentAE2Config;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsExtCrafting;

import net.minecraft.item.ItemStack;

public final class TileAdvMolecularAssemblerExtCrafting extends TileAdvMolecularAssembler {
    private static final String UNLOCALIZED_NAME = "text.blockAdvMolecularAssemblerExtCrafting.name";

    public TileAdvMolecularAssemblerExtCrafting() {
        // 36 pattern slots and 81 craft-array slots, in place of the base 36 and 9.
        super(36, 81);
    }

    @Override
    protected boolean isPatternValid(ICraftingPatternDetails details) {
        // Replaces the base craftable check; only ext-crafting pattern details are offered or
        // accepted.
        return details instanceof PatternDetailsExtCrafting;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        // Only the ext-crafting pattern item may sit in a pattern slot.
        return stack != null && stack.func_77973_b() == ContentAE2.itemCraftingPatternExtCrafting;
    }

    @Override
    public ItemStack getCrafterIcon() {
        return new ItemStack(ContentAE2.blockAdvMolecularAssemblerExtCrafting);
    }

    @Override
    public int getProcessingPower() {
        return ContentAE2Config.ASSEMBLER_ADV_EXTCRAFTING_CRAFT_SPEED;
    }

    @Override
    public String getUnlocalizedName() {
        return UNLOCALIZED_NAME;
    }
}
