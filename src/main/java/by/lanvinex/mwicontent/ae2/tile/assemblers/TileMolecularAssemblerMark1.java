/*
 * Mark 1 tier of the advanced molecular assembler. It keeps the base pattern rules and default
 * constructor, and only supplies its block as crafter icon, a configured processing power and its
 * own name key.
 */
package by.lanvinex.mwicontent.ae2.tile.assemblers;

import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.ContentAE2Config;

import net.minecraft.item.ItemStack;

public final class TileMolecularAssemblerMark1 extends TileAdvMolecularAssembler {
    public ItemStack getCrafterIcon() {
        return new ItemStack(ContentAE2.blockAdvMolecularAssemblerMk1);
    }

    @Override
    public int getProcessingPower() {
        return ContentAE2Config.ASSEMBLER_ADV_MK1_CRAFT_SPEED;
    }

    @Override
    public String getUnlocalizedName() {
        return UNLOCALIZED_NAME;
    }

    private static final String UNLOCALIZED_NAME = "text.blockAdvMolecularAssemblerMk1.name";
}
