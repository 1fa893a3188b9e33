/*
 * Keeps the settings for the AE2 integration as public static fields that other code reads
 * directly, and converts them to and from a nested IntermediaryCompound tree. serializePart builds
 * that tree from the current field values: an "enable" flag, a "content" compound of feature
 * booleans, and a "balance" compound split into one sub-compound per machine group.
 * deserializePart walks the same keys in the same layout. Each read passes the field's current
 * value as the fallback, and every tick rate is clamped to at least 1. Because all state is
 * static, one load changes the values seen by the whole process, and later reads of the fields see
 * whatever the last deserializePart call wrote.
 */
package by.lanvinex.mwicontent.ae2;

import by.lanvinex.basicfml.configv2.BasicPartedConfigPart;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;

import net.minecraftforge.fluids.FluidTankInfo;

/**
 * Config part whose values are its static fields rather than instance state, so any instance
 * serializes and deserializes the same data; the generic argument fixes IntermediaryCompound as
 * the form handed in and out.
 */
public class ContentAE2Config implements BasicPartedConfigPart<IntermediaryCompound> {

    /**
     * Master switch for the integration, stored under the key "enable" at the top of the tree.
     */
    public static boolean ENABLED = true;
    /**
     * Per-feature switches. Each one is written to and read from the "content" compound under its
     * own name with the ENABLE_ prefix removed, so renaming a field without changing both string
     * keys breaks the round trip. The defaults are mixed; for example, the crafting storage,
     * accelerator, cobblestone duplicator and all the magical-assembler entries start false.
     */
    public static boolean

            ENABLE_blockDriveExtended = true,
            ENABLE_blockCraftingStorage = false,
            ENABLE_blockCraftingAccelerator = false,
            ENABLE_blockCobblestoneDuplicator = false,

            ENABLE_blockAdvMolecularAssemblerMk1 = true,
            ENABLE_blockAdvMolecularAssemblerMk2 = true,
            ENABLE_blockAdvMolecularAssemblerMk3 = true,
            ENABLE_blockPatternProviderCrystalCharger = true,
            ENABLE_blockPatternProviderSingularityCompressor = true,
            ENABLE_blockClusterUnpacker = true,

            ENABLE_blockMolecularAssemblerExtCrafting = true,
            ENABLE_blockAdvMolecularAssemblerExtCrafting = true,
            ENABLE_partPatternTerminalExtCrafting = true,
            ENABLE_partCraftingTerminalExtCrafting = true,
            ENABLE_itemCraftingPatternExtCrafting = true,

            ENABLE_blockPatternProviderTerrasteel = false,
            ENABLE_blockPatternProviderPureDaisy = false,

            ENABLE_blockMagicalAssemblerApothecary = false,
            ENABLE_blockMagicalAssemblerRunicAltar = false,
            ENABLE_blockMagicalAssemblerManaInfusion = false,
            ENABLE_blockMagicalAssemblerElvenTrade = false,
            ENABLE_partPatternTerminalMagical = false,
            ENABLE_itemCraftingPatternMagical = false,

            ENABLE_blockPatternProviderDraconicAwakener = true,

            ENABLE_blockReplicationAssembler = true,
            ENABLE_partPatternTerminalReplication = true,
            ENABLE_itemCraftingPatternReplication = true,

            ENABLE_blockThaumicAssembler = true,
            ENABLE_blockThaumicAlchemyAssembler = true,
            ENABLE_partPatternTerminalThaumic = true,
            ENABLE_itemCraftingPatternThaumic = true;


    /**
     * Balance numbers for the assembler groups. Every TICKRATE here is raised to at least 1 when
     * loaded, while the craft speeds, mana capacities and liquid value are stored exactly as read.
     */
    public static int
            ASSEMBLER_TICKRATE = 10,
            ASSEMBLER_ADV_MK1_CRAFT_SPEED = 500,
            ASSEMBLER_ADV_MK2_CRAFT_SPEED = 5000,
            ASSEMBLER_ADV_MK3_CRAFT_SPEED = 50000,
            ASSEMBLER_ADV_EXTCRAFTING_CRAFT_SPEED = 500,
            MAGICAL_ASSEMBLER_TICKRATE = 10,
            MAGICAL_ASSEMBLER_MANA_CAPACITY_RUNICALTAR = 75000,
            MAGICAL_ASSEMBLER_MANA_CAPACITY_MANAINFUSION = 75000,
            REPLICATION_ASSEMBLER_TICKRATE = 10,
            REPLICATION_ASSEMBLER_CRAFT_SPEED = 1,
            REPLICATION_ASSEMBLER_LIQUID_TRANSFER_INFO = 1000;

    /**
     * Single-element tank description built once during static initialization from the liquid
     * value declared just above, so it starts as capacity 1000 with a null fluid. The int field
     * alone does not update it; deserializePart replaces element 0 after reading a new value, and
     * keeps the same array object, so code holding this array reference sees the new element.
     */
    public static FluidTankInfo[] REPLICATION_ASSEMBLER_FTI = new FluidTankInfo[] {
            new FluidTankInfo(null, REPLICATION_ASSEMBLER_LIQUID_TRANSFER_INFO)
    };

    /**
     * Pair of tick counts for the cluster unpackers. On load each is clamped on its own to at
     * least 1; the two are not compared or reordered, so the stored min can end up above the
     * stored max.
     */
    public static int CLUSTER_UNPACKER_TICKRATE_MIN = 25, CLUSTER_UNPACKER_TICKRATE_MAX = 50;

    /**
     * Thaumic and alchemy assembler settings; on load both the tick rates and the per-tick aspect
     * consumption values are clamped to at least 1.
     */
    public static int
            THAUMIC_ASSEMBLER_TICKRATE = 10,
            THAUMIC_ASSEMBLER_ASPECTS_CONSUME_SPEED = 30,
            THAUMIC_ALCHEMY_ASSEMBLER_TICKRATE = 10,
            THAUMIC_ALCHEMY_ASSEMBLER_ASPECTS_CONSUME_SPEED = 30;


    /**
     * Fixed identifier of this config part; it does not depend on any field.
     */
    public String getPartName() {
        return "appliedenergistics2";
    }

    /**
     * Builds a new compound tree from the current static values on every call, with nothing
     * cached. Calling it after deserializePart writes the loaded values back out, plus the current
     * values of any keys the loaded data did not supply. The optional third argument of append
     * carries a human-readable description that is stored next to the value.
     */
    @Override
    public IntermediaryCompound serializePart() {
        IntermediaryCompound compound = new IntermediaryCompound();
        // The master switch is the only top-level value; everything else sits in the two nested
        // compounds built below.
        compound.append("enable", ENABLED, "Включить интеграцию");
        {
            // Feature flags are appended without descriptions, and each key is the field name
            // minus ENABLE_. deserializePart reads them back by the same strings.
            IntermediaryCompound content = new IntermediaryCompound();
            content.append("blockDriveExtended", ENABLE_blockDriveExtended);

            content.append("blockCraftingStorage", ENABLE_blockCraftingStorage);
            content.append("blockCraftingAccelerator", ENABLE_blockCraftingAccelerator);
            content.append("blockCobblestoneDuplicator", ENABLE_blockCobblestoneDuplicator);

            content.append("blockAdvMolecularAssemblerMk1", ENABLE_blockAdvMolecularAssemblerMk1);
            content.append("blockAdvMolecularAssemblerMk2", ENABLE_blockAdvMolecularAssemblerMk2);
            content.append("blockAdvMolecularAssemblerMk3", ENABLE_blockAdvMolecularAssemblerMk3);
            content.append("blockPatternProviderCrystalCharger", ENABLE_blockPatternProviderCrystalCharger);
            content.append("blockPatternProviderSingularityCompressor", ENABLE_blockPatternProviderSingularityCompressor);
            content.append("blockClusterUnpacker", ENABLE_blockClusterUnpacker);

            content.append("blockMolecularAssemblerExtCrafting", ENABLE_blockMolecularAssemblerExtCrafting);
            content.append("blockAdvMolecularAssemblerExtCrafting", ENABLE_blockAdvMolecularAssemblerExtCrafting);
            content.append("partPatternTerminalExtCrafting", ENABLE_partPatternTerminalExtCrafting);
            content.append("partCraftingTerminalExtCrafting", ENABLE_partCraftingTerminalExtCrafting);
            content.append("itemCraftingPatternExtCrafting", ENABLE_itemCraftingPatternExtCrafting);

            content.append("blockPatternProviderTerrasteel", ENABLE_blockPatternProviderTerrasteel);
            content.append("blockPatternProviderPureDaisy", ENABLE_blockPatternProviderPureDaisy);

            content.append("blockMagicalAssemblerApothecary", ENABLE_blockMagicalAssemblerApothecary);
            content.append("blockMagicalAssemblerRunicAltar", ENABLE_blockMagicalAssemblerRunicAltar);
            content.append("blockMagicalAssemblerManaInfusion", ENABLE_blockMagicalAssemblerManaInfusion);
            content.append("blockMagicalAssemblerElvenTrade", ENABLE_blockMagicalAssemblerElvenTrade);
            content.append("partPatternTerminalMagical", ENABLE_partPatternTerminalMagical);
            content.append("itemCraftingPatternMagical", ENABLE_itemCraftingPatternMagical);

            content.append("blockPatternProviderDraconicAwakener", ENABLE_blockPatternProviderDraconicAwakener);

            content.append("blockReplicationAssembler", ENABLE_blockReplicationAssembler);
            content.append("partPatternTerminalReplication", ENABLE_partPatternTerminalReplication);
            content.append("itemCraftingPatternReplication", ENABLE_itemCraftingPatternReplication);

            content.append("blockThaumicAssembler", ENABLE_blockThaumicAssembler);
            content.append("blockThaumicAlchemyAssembler", ENABLE_blockThaumicAlchemyAssembler);
            content.append("partPatternTerminalThaumic", ENABLE_partPatternTerminalThaumic);
            content.append("itemCraftingPatternThaumic", ENABLE_itemCraftingPatternThaumic);
            // The content compound is attached only after it is fully filled, under the key that
            // deserializePart looks up with getCompound.
            compound.append("content", content, "Включение/выключение контента");
        }
        {
            // Balance values are grouped into one sub-compound per machine family. The group names
            // here must match the names deserializePart asks for, or that whole group is skipped
            // on load.
            IntermediaryCompound balance = new IntermediaryCompound();
            {
                IntermediaryCompound assemblers = new IntermediaryCompound();
                // The general assembler tick rate is shared by every molecular assembler tier;
                // only the per-tier craft speeds differ.
                assemblers.append("tickrate", ASSEMBLER_TICKRATE, "Тикрейт сборщиков (скорость крафта и кол-во пропущенных тиков после выдачи задачи по крафту и между крафтами)");
                assemblers.append("adv_mk1_craftspeed", ASSEMBLER_ADV_MK1_CRAFT_SPEED, "Кол-во предметов которое гиперсборщик мк1 может собрать за 1 цикл сборки(тик)");
                assemblers.append("adv_mk2_craftspeed", ASSEMBLER_ADV_MK2_CRAFT_SPEED, "Кол-во предметов которое гиперсборщик мк2 может собрать за 1 цикл сборки(тик)");
                assemblers.append("adv_mk3_craftspeed", ASSEMBLER_ADV_MK3_CRAFT_SPEED, "Кол-во предметов которое гиперсборщик мк3 может собрать за 1 цикл сборки(тик)");
                assemblers.append("adv_extcrafting_craftspeed", ASSEMBLER_ADV_EXTCRAFTING_CRAFT_SPEED, "Кол-во предметов которое гиперсборщик 9x9 может собрать за 1 цикл сборки(тик)");
                // Attaching the assemblers group under "assemblers" is what lets deserializePart
                // find it by that exact key.
                balance.append("assemblers", assemblers, "Настройки баланса молекулярных сборщиков");
            }
            {
                IntermediaryCompound magical_assemblers = new IntermediaryCompound();
                magical_assemblers.append("tickrate", MAGICAL_ASSEMBLER_TICKRATE, "Тикрейт Маг. сборщиков (скорость крафта)");
                // The two mana capacities are separate keys so the runic altar and mana infusion
                // assemblers can be tuned independently; neither is clamped on load.
                magical_assemblers.append("manacapacity_runic_altar", MAGICAL_ASSEMBLER_MANA_CAPACITY_RUNICALTAR, "Количество маны которое в себя вмещает Маг. сборщик рунического алтаря");
                magical_assemblers.append("manacapacity_mana_infusion", MAGICAL_ASSEMBLER_MANA_CAPACITY_MANAINFUSION, "Количество маны которое в себя вмещает Маг. сборщик мана инфузии");
                balance.append("magical_assemblers", magical_assemblers, "Настройки баланса магических сборщиков");
            }
            {
                IntermediaryCompound replication_assemblers = new IntermediaryCompound();
                replication_assemblers.append("tickrate", REPLICATION_ASSEMBLER_TICKRATE, "Тикрейт Репл. сборщиков (скорость крафта)");
                replication_assemblers.append("craftspeed", REPLICATION_ASSEMBLER_CRAFT_SPEED, "Кол-во предметов которое Репл. сборщик может собрать за 1 цикл сборки(тик)");
                // This integer is also the capacity of the single tank description in
                // REPLICATION_ASSEMBLER_FTI, which deserializePart rebuilds from it.
                replication_assemblers.append("liquid_transfer_info", REPLICATION_ASSEMBLER_LIQUID_TRANSFER_INFO, "Возможная максимальная скорость(надо проверять) передачи жидкости из узлов ExtraUtilities в сборщик");
                balance.append("replication_assemblers", replication_assemblers, "Настройки баланса репликационных сборщиков");
            }
            {
                IntermediaryCompound cluster_unpackers = new IntermediaryCompound();
                // Keys are tickrate_min and tickrate_max; the descriptions call the min value the
                // top working speed and the max value the starting speed, both counted in ticks.
                cluster_unpackers.append("tickrate_min", CLUSTER_UNPACKER_TICKRATE_MIN, "Максимальная скорость работы распаковщиков кластеров в тиках");
                cluster_unpackers.append("tickrate_max", CLUSTER_UNPACKER_TICKRATE_MAX, "Минимальная(начальная) скорость работы распаковщиков кластеров в тиках");
                balance.append("cluster_unpackers", cluster_unpackers, "Настройки баланса распаковщиков кластеров");
            }
            {
                IntermediaryCompound thaumic_assemblers = new IntermediaryCompound();
                thaumic_assemblers.append("tickrate", THAUMIC_ASSEMBLER_TICKRATE, "Максимальная скорость работы таумических сборщиков в тиках");
                // The aspect consumption limit applies per recipe within one cycle, and that cycle
                // is set by the tick rate appended just above.
                thaumic_assemblers.append("aspects_consume_speed", THAUMIC_ASSEMBLER_ASPECTS_CONSUME_SPEED, "Сколько максимум аспектов может сожрать за 1 тик для одного рецепта (тик определяется тикрейтом выше)");
                balance.append("thaumic_assemblers", thaumic_assemblers, "Настройки баланса таумических сборщиков");
            }
            {
                IntermediaryCompound thaumic_alchemy_assemblers = new IntermediaryCompound();
                thaumic_alchemy_assemblers.append("tickrate", THAUMIC_ALCHEMY_ASSEMBLER_TICKRATE, "Максимальная скорость работы алхимических сборщиков в тиках");
                thaumic_alchemy_assemblers.append("aspects_consume_speed", THAUMIC_ALCHEMY_ASSEMBLER_ASPECTS_CONSUME_SPEED, "Сколько максимум аспектов может сожрать за 1 тик для одного рецепта (тик определяется тикрейтом выше)");
                balance.append("thaumic_alchemy_assemblers", thaumic_alchemy_assemblers, "Настройки баланса алхимических сборщиков");
            }
            // The balance tree goes under "balance" last, after all six groups are attached, so
            // the returned compound is complete.
            compound.append("balance", balance, "Настройки баланса");
        }
        return compound;
    }

    /**
     * Loads values from a tree shaped like the one serializePart produces. It returns false only
     * for a null argument, and in that case changes nothing. Any non-null compound returns true,
     * even when it has no "content" or "balance" entry, because each missing sub-compound just
     * skips its block. Each getter gets the field's current value as its fallback argument, so the
     * starting defaults, or the values from an earlier load, are what that argument supplies.
     */
    @Override
    public boolean deserializePart(IntermediaryCompound compound) {
        // A null tree is the only case that leaves every field untouched and is reported as
        // failure.
        if(compound != null) {
            // The master switch is read before, and independently of, the nested sections.
            ENABLED = compound.getBoolean("enable", ENABLED);
            {
                // If the content compound is absent, every feature flag keeps its current value.
                IntermediaryCompound content = compound.getCompound("content");
                if(content != null) {
                    ENABLE_blockDriveExtended = content.getBoolean("blockDriveExtended", ENABLE_blockDriveExtended);

                    ENABLE_blockCraftingStorage = content.getBoolean("blockCraftingStorage", ENABLE_blockCraftingStorage);
                    ENABLE_blockCraftingAccelerator = content.getBoolean("blockCraftingAccelerator", ENABLE_blockCraftingAccelerator);
                    ENABLE_blockCobblestoneDuplicator = content.getBoolean("blockCobblestoneDuplicator", ENABLE_blockCobblestoneDuplicator);

                    ENABLE_blockAdvMolecularAssemblerMk1 = content.getBoolean("blockAdvMolecularAssemblerMk1", ENABLE_blockAdvMolecularAssemblerMk1);
                    ENABLE_blockAdvMolecularAssemblerMk2 = content.getBoolean("blockAdvMolecularAssemblerMk2", ENABLE_blockAdvMolecularAssemblerMk2);
                    ENABLE_blockAdvMolecularAssemblerMk3 = content.getBoolean("blockAdvMolecularAssemblerMk3", ENABLE_blockAdvMolecularAssemblerMk3);
                    ENABLE_blockPatternProviderCrystalCharger = content.getBoolean("blockPatternProviderCrystalCharger", ENABLE_blockPatternProviderCrystalCharger);
                    ENABLE_blockPatternProviderSingularityCompressor = content.getBoolean("blockPatternProviderSingularityCompressor", ENABLE_blockPatternProviderSingularityCompressor);
                    ENABLE_blockClusterUnpacker = content.getBoolean("blockClusterUnpacker", ENABLE_blockClusterUnpacker);

                    ENABLE_blockMolecularAssemblerExtCrafting = content.getBoolean("blockMolecularAssemblerExtCrafting", ENABLE_blockMolecularAssemblerExtCrafting);
                    ENABLE_blockAdvMolecularAssemblerExtCrafting = content.getBoolean("blockAdvMolecularAssemblerExtCrafting", ENABLE_blockAdvMolecularAssemblerExtCrafting);

                    ENABLE_partPatternTerminalExtCrafting = content.getBoolean("partPatternTerminalExtCrafting", ENABLE_partPatternTerminalExtCrafting);
                    ENABLE_partCraftingTerminalExtCrafting = content.getBoolean("partCraftingTerminalExtCrafting", ENABLE_partCraftingTerminalExtCrafting);
                    ENABLE_itemCraftingPatternExtCrafting = content.getBoolean("itemCraftingPatternExtCrafting", ENABLE_itemCraftingPatternExtCrafting);

                    ENABLE_blockPatternProviderTerrasteel = content.getBoolean("blockPatternProviderTerrasteel", ENABLE_blockPatternProviderTerrasteel);
                    ENABLE_blockPatternProviderPureDaisy = content.getBoolean("blockPatternProviderPureDaisy", ENABLE_blockPatternProviderPureDaisy);


                    ENABLE_blockMagicalAssemblerApothecary = content.getBoolean("blockMagicalAssemblerApothecary", ENABLE_blockMagicalAssemblerApothecary);
                    ENABLE_blockMagicalAssemblerRunicAltar = content.getBoolean("blockMagicalAssemblerRunicAltar", ENABLE_blockMagicalAssemblerRunicAltar);
                    ENABLE_blockMagicalAssemblerManaInfusion = content.getBoolean("blockMagicalAssemblerManaInfusion", ENABLE_blockMagicalAssemblerManaInfusion);
                    ENABLE_blockMagicalAssemblerElvenTrade = content.getBoolean("blockMagicalAssemblerElvenTrade", ENABLE_blockMagicalAssemblerElvenTrade);
                    ENABLE_partPatternTerminalMagical = content.getBoolean("partPatternTerminalMagical", ENABLE_partPatternTerminalMagical);
                    ENABLE_itemCraftingPatternMagical = content.getBoolean("itemCraftingPatternMagical", ENABLE_itemCraftingPatternMagical);

                    ENABLE_blockPatternProviderDraconicAwakener = content.getBoolean("blockPatternProviderDraconicAwakener", ENABLE_blockPatternProviderDraconicAwakener);

                    ENABLE_blockReplicationAssembler = content.getBoolean("blockReplicationAssembler", ENABLE_blockReplicationAssembler);
                    ENABLE_partPatternTerminalReplication = content.getBoolean("partPatternTerminalReplication", ENABLE_partPatternTerminalReplication);
                    ENABLE_itemCraftingPatternReplication = content.getBoolean("itemCraftingPatternReplication", ENABLE_itemCraftingPatternReplication);

                    ENABLE_blockThaumicAssembler = content.getBoolean("blockThaumicAssembler", ENABLE_blockThaumicAssembler);
                    ENABLE_blockThaumicAlchemyAssembler = content.getBoolean("blockThaumicAlchemyAssembler", ENABLE_blockThaumicAlchemyAssembler);
                    ENABLE_partPatternTerminalThaumic = content.getBoolean("partPatternTerminalThaumic", ENABLE_partPatternTerminalThaumic);
                    ENABLE_itemCraftingPatternThaumic = content.getBoolean("itemCraftingPatternThaumic", ENABLE_itemCraftingPatternThaumic);
                }
            }
            {
                // Each balance group below is looked up and null-checked separately, so a file
                // that has only some groups updates only those groups.
                IntermediaryCompound balance = compound.getCompound("balance");
                if(balance != null) {
                    {
                        IntermediaryCompound assemblers = balance.getCompound("assemblers");
                        if(assemblers != null) {
                            // Clamps the tick rate to at least 1: a stored 0 or -5 becomes 1, and
                            // a stored 20 stays 20.
                            ASSEMBLER_TICKRATE = Math.max(assemblers.getInteger("tickrate", ASSEMBLER_TICKRATE), 1);
                            // Craft speeds are taken exactly as read, with no lower bound applied
                            // here.
                            ASSEMBLER_ADV_MK1_CRAFT_SPEED = assemblers.getInteger("adv_mk1_craftspeed", ASSEMBLER_ADV_MK1_CRAFT_SPEED);
                            ASSEMBLER_ADV_MK2_CRAFT_SPEED = assemblers.getInteger("adv_mk2_craftspeed", ASSEMBLER_ADV_MK2_CRAFT_SPEED);
                            ASSEMBLER_ADV_MK3_CRAFT_SPEED = assemblers.getInteger("adv_mk3_craftspeed", ASSEMBLER_ADV_MK3_CRAFT_SPEED);
                            ASSEMBLER_ADV_EXTCRAFTING_CRAFT_SPEED = assemblers.getInteger("adv_extcrafting_craftspeed", ASSEMBLER_ADV_EXTCRAFTING_CRAFT_SPEED);
                        }
                    }
                    {
                        IntermediaryCompound magical_assemblers = balance.getCompound("magical_assemblers");
                        if(magical_assemblers != null) {
                            // Same clamp as the molecular assemblers, so a stored 0 loads as 1.
                            MAGICAL_ASSEMBLER_TICKRATE = Math.max(magical_assemblers.getInteger("tickrate", MAGICAL_ASSEMBLER_TICKRATE), 1);
                            // Mana capacities are copied without a bound.
                            MAGICAL_ASSEMBLER_MANA_CAPACITY_RUNICALTAR = magical_assemblers.getInteger("manacapacity_runic_altar", MAGICAL_ASSEMBLER_MANA_CAPACITY_RUNICALTAR);
                            MAGICAL_ASSEMBLER_MANA_CAPACITY_MANAINFUSION = magical_assemblers.getInteger("manacapacity_mana_infusion", MAGICAL_ASSEMBLER_MANA_CAPACITY_MANAINFUSION);
                        }
                    }
                    {
                        IntermediaryCompound replication_assemblers = balance.getCompound("replication_assemblers");
                        if(replication_assemblers != null) {
                            // Same clamp: a stored -3 loads as 1.
                            REPLICATION_ASSEMBLER_TICKRATE = Math.max(replication_assemblers.getInteger("tickrate", REPLICATION_ASSEMBLER_TICKRATE), 1);
                            // Craft speed and liquid value are taken as read; only the tick rate
                            // in this group is clamped.
                            REPLICATION_ASSEMBLER_CRAFT_SPEED = replication_assemblers.getInteger("craftspeed", REPLICATION_ASSEMBLER_CRAFT_SPEED);
                            REPLICATION_ASSEMBLER_LIQUID_TRANSFER_INFO = replication_assemblers.getInteger("liquid_transfer_info", REPLICATION_ASSEMBLER_LIQUID_TRANSFER_INFO);

                            // Rebuilds the tank description so it follows the value just loaded.
                            // For example, liquid_transfer_info 2000 yields a FluidTankInfo with a
                            // null fluid and capacity 2000. This runs only when the replication
                            // group is present; otherwise the element keeps the value it was last
                            // built with.
                            REPLICATION_ASSEMBLER_FTI[0] = new FluidTankInfo(null, REPLICATION_ASSEMBLER_LIQUID_TRANSFER_INFO);
                        }
                    }
                    {
                        IntermediaryCompound cluster_unpackers = balance.getCompound("cluster_unpackers");
                        if(cluster_unpackers != null) {
                            // Each bound is clamped on its own: stored values of 0 and 100 load as
                            // 1 and 100, and stored values of 60 and 40 load unchanged, with min
                            // above max.
                            CLUSTER_UNPACKER_TICKRATE_MIN = Math.max(cluster_unpackers.getInteger("tickrate_min", CLUSTER_UNPACKER_TICKRATE_MIN), 1);
                            CLUSTER_UNPACKER_TICKRATE_MAX = Math.max(cluster_unpackers.getInteger("tickrate_max", CLUSTER_UNPACKER_TICKRATE_MAX), 1);
                        }
                    }
                    {
                        IntermediaryCompound thaumic_assemblers = balance.getCompound("thaumic_assemblers");
                        if(thaumic_assemblers != null) {
                            // The thaumic tick rate and its consumption limit are both clamped, so
                            // a stored 0 for either loads as 1.
                            THAUMIC_ASSEMBLER_TICKRATE = Math.max(thaumic_assemblers.getInteger("tickrate", THAUMIC_ASSEMBLER_TICKRATE), 1);
                            THAUMIC_ASSEMBLER_ASPECTS_CONSUME_SPEED = Math.max(thaumic_assemblers.getInteger("aspects_consume_speed", THAUMIC_ASSEMBLER_ASPECTS_CONSUME_SPEED), 1);
                        }
                    }
                    {
                        IntermediaryCompound thaumic_alchemy_assemblers = balance.getCompound("thaumic_alchemy_assemblers");
                        if(thaumic_alchemy_assemblers != null) {
                            // Same handling as the thaumic group: both alchemy values are raised
                            // to at least 1.
                            THAUMIC_ALCHEMY_ASSEMBLER_TICKRATE = Math.max(thaumic_alchemy_assemblers.getInteger("tickrate", THAUMIC_ALCHEMY_ASSEMBLER_TICKRATE), 1);
                            THAUMIC_ALCHEMY_ASSEMBLER_ASPECTS_CONSUME_SPEED = Math.max(thaumic_alchemy_assemblers.getInteger("aspects_consume_speed", THAUMIC_ALCHEMY_ASSEMBLER_ASPECTS_CONSUME_SPEED), 1);
                        }
                    }
                }
            }
            // Reaching this point means the root compound was non-null, regardless of how many
            // sections it held.
            return true;
        }
        // Returned only for a null argument, with every field unchanged.
        return false;
    }
}
