/*
 * Narrows the advanced molecular assembler to ext-crafting work. Only PatternDetailsExtCrafting
 * details count as valid, only the ext-crafting pattern item fits a slot, and processing power is
 * fixed at 1.
 */
package by.lanvinex.mwicontent.ae2.tile.assemblers;

import appeng.api.networking.crafting.ICraftingPatternDetails;

import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsExtCrafting;

import net.minecraft.item.ItemStack;

public final class TileMolecularAssemblerExtCrafting extends TileAdvMolecularAssembler {
    @Override
    protected boolean isPatternValid(ICraftingPatternDetails details) {
        return details instanceof PatternDetailsExtCrafting;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        // A null stack is refused before its item is read, and the slot index plays no part.
        return stack != null && stack.func_77973_b() == ContentAE2.itemCraftingPatternExtCrafting;
    }

    public ItemStack getCrafterIcon() {
        return new ItemStack(ContentAE2.blockMolecularAssemblerExtCrafting);
    }

    @Override
    public int getProcessingPower() {
        // A constant here, where the Mark assemblers read theirs from config.
        return 1;
    }

    @Override
    public String getUnlocalizedName() {
        return UNLOCALIZED_NAME;
    }

    public TileMolecularAssemblerExtCrafting() {
        // 36 pattern slots and an 81-entry craft array.
        super(36, 81);
    }

    private static final String UNLOCALIZED_NAME = "text.blockMolecularAssemblerExtCrafting.name";
}
