/*
 * Holds the IC2 integration settings in mutable static fields and converts them to and from an
 * IntermediaryCompound tree. serializePart writes the current values under the keys enable,
 * content and balance, with matter_generator_yield nested inside balance. deserializePart reads
 * the same keys back, passing each field's current value as the fallback. The static defaults are
 * therefore what a missing key resolves to, and ContentIC2 reads the flags directly when it
 * initializes.
 */
package by.lanvinex.mwicontent.ic2;

import by.lanvinex.basicfml.configv2.BasicPartedConfigPart;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;

public class ContentIC2Config implements BasicPartedConfigPart<IntermediaryCompound> {
    /**
     * Master switch, checked first by ContentIC2.onInitialization; when it is false, the
     * per-content flags below have no effect.
     */
    public static boolean ENABLED = true;
    public static boolean ENABLE_blockMatterGeneratorMk1 = true;
    public static boolean ENABLE_blockMatterGeneratorMk2 = true;
    public static boolean ENABLE_blockMatterGeneratorMk3 = true;
    public static boolean ENABLE_blockMatterGeneratorMk4 = true;
    public static boolean ENABLE_itemCompressedScrapbox = true;
    /**
     * Amplifier amount passed to IC2 for one compressed scrapbox; stored under balance as
     * compressed_scrapbox_amplification.
     */
    public static int COMPRESSED_SCRAPBOX_AMPLIFICATION_VALUE = 405000;
    public static int MATTER_GENERATOR_ENERGY_1MB = 1_000_000;
    /**
     * Per-tier yields, stored under balance/matter_generator_yield as mk1 to mk4; the defaults
     * rise by 2 per tier, from 2 for Mk1 to 8 for Mk4.
     */
    public static int MATTER_GENERATOR_YIELD_MK1 = 2;
    public static int MATTER_GENERATOR_YIELD_MK2 = 4;
    public static int MATTER_GENERATOR_YIELD_MK3 = 6;
    public static int MATTER_GENERATOR_YIELD_MK4 = 8;

    /**
     * Name of this part within the parted config, the same string as ContentIC2.MODID.
     */
    public String getPartName() {
        return "IC2";
    }

    @Override
    public IntermediaryCompound serializePart() {
        IntermediaryCompound compound = new IntermediaryCompound();
        compound.append("enable", ENABLED, "Включить интеграцию");
        IntermediaryCompound content = new IntermediaryCompound();
        content.append("blockMatterGeneratorMk1", ENABLE_blockMatterGeneratorMk1);
        content.append("blockMatterGeneratorMk2", ENABLE_blockMatterGeneratorMk2);
        content.append("blockMatterGeneratorMk3", ENABLE_blockMatterGeneratorMk3);
        content.append("blockMatterGeneratorMk4", ENABLE_blockMatterGeneratorMk4);
        content.append("itemCompressedScrapbox", ENABLE_itemCompressedScrapbox);
        compound.append("content", content, "Включение/выключение контента");
        IntermediaryCompound balance = new IntermediaryCompound();
        balance.append("compressed_scrapbox_amplification",
                COMPRESSED_SCRAPBOX_AMPLIFICATION_VALUE, "Кол-во ускорения от 1 сжатой коробки утильсырья (обычная дает 45к, 1утиль - 5000)");
        IntermediaryCompound matterGeneratorYield = new IntermediaryCompound();
        matterGeneratorYield.append("mk1", MATTER_GENERATOR_YIELD_MK1);
        matterGeneratorYield.append("mk2", MATTER_GENERATOR_YIELD_MK2);
        matterGeneratorYield.append("mk3", MATTER_GENERATOR_YIELD_MK3);
        matterGeneratorYield.append("mk4", MATTER_GENERATOR_YIELD_MK4);
        balance.append("matter_generator_yield", matterGeneratorYield, "Настройки количества генерации генераторами материи");
        compound.append("balance", balance, "Настройки баланса");
        return compound;
    }

    @Override
    public boolean deserializePart(IntermediaryCompound compound) {
        if (compound != null) {
            ENABLED = compound.getBoolean("enable", ENABLED);

            // A missing content or balance section is skipped as a whole without affecting the
            // other section.
            IntermediaryCompound content = compound.getCompound("content");
            if (content != null) {
                ENABLE_blockMatterGeneratorMk1 = content.getBoolean("blockMatterGeneratorMk1", ENABLE_blockMatterGeneratorMk1);
                ENABLE_blockMatterGeneratorMk2 = content.getBoolean("blockMatterGeneratorMk2", ENABLE_blockMatterGeneratorMk2);
                ENABLE_blockMatterGeneratorMk3 = content.getBoolean("blockMatterGeneratorMk3", ENABLE_blockMatterGeneratorMk3);
                ENABLE_blockMatterGeneratorMk4 = content.getBoolean("blockMatterGeneratorMk4", ENABLE_blockMatterGeneratorMk4);
                ENABLE_itemCompressedScrapbox = content.getBoolean("itemCompressedScrapbox", ENABLE_itemCompressedScrapbox);
            }
            IntermediaryCompound balance = compound.getCompound("balance");
            if (balance != null) {
                COMPRESSED_SCRAPBOX_AMPLIFICATION_VALUE = balance.getInteger("compressed_scrapbox_amplification", COMPRESSED_SCRAPBOX_AMPLIFICATION_VALUE);
                // Looked up only inside balance, where serializePart writes it, so the yields are
                // not read when balance is absent.
                IntermediaryCompound matterGeneratorYield = balance.getCompound("matter_generator_yield");
                if (matterGeneratorYield != null) {
                    MATTER_GENERATOR_YIELD_MK1 = matterGeneratorYield.getInteger("mk1", MATTER_GENERATOR_YIELD_MK1);
                    MATTER_GENERATOR_YIELD_MK2 = matterGeneratorYield.getInteger("mk2", MATTER_GENERATOR_YIELD_MK2);
                    MATTER_GENERATOR_YIELD_MK3 = matterGeneratorYield.getInteger("mk3", MATTER_GENERATOR_YIELD_MK3);
                    MATTER_GENERATOR_YIELD_MK4 = matterGeneratorYield.getInteger("mk4", MATTER_GENERATOR_YIELD_MK4);
                }
            }
            return true;
        }
        return false;
    }
}
