/*
 * Alchemy variant of the thaumic assembler. It accepts only ALCHEMY-type thaumic details and
 * pattern items whose func_77960_j value is 0, and takes its tick rate and per-tick aspect budget
 * from the alchemy config entries.
 */
package by.lanvinex.mwicontent.ae2.tile.assemblers;

import appeng.api.networking.crafting.ICraftingPatternDetails;

import by.lanvinex.mwicontent.ae2.ContentAE2Config;
import by.lanvinex.mwicontent.ae2.items.patterns.ItemCraftingPatternThaumic;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsThaumic;

import net.minecraft.item.ItemStack;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

public final class TileThaumicAlchemyAssembler extends TileThaumicAssembler {
    @Override
    protected boolean isPatternValid(ICraftingPatternDetails details) {
        // The instanceof test runs first, so the cast is reached only for thaumic details; the
        // base class wants INFUSION instead.
        return details instanceof PatternDetailsThaumic && ((PatternDetailsThaumic) details).getPatternType() == PatternDetailsThaumic.ThaumicPatternType.ALCHEMY;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        // Same item class as the base assembler, told apart only by func_77960_j being 0 here and
        // 1 there.
        return stack != null && stack.func_77973_b() instanceof ItemCraftingPatternThaumic && stack.func_77960_j() == 0;
    }

    @Override
    @GradleSideOnly(GradleSide.SERVER)
    protected int getTickRate() {
        return ContentAE2Config.THAUMIC_ALCHEMY_ASSEMBLER_TICKRATE;
    }

    @Override
    @GradleSideOnly(GradleSide.SERVER)
    protected int getAspectsConsumeSpeed() {
        return ContentAE2Config.THAUMIC_ALCHEMY_ASSEMBLER_ASPECTS_CONSUME_SPEED;
    }

    @Override
    public String getUnlocalizedName() {
        return UNLOCALIZED_NAME;
    }

    private static final String UNLOCALIZED_NAME = "text.blockThaumicAlchemyAssembler.name";
}
