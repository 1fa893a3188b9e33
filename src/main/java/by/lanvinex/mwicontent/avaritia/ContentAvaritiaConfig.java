/*
 * Holds the integration's settings as static fields with defaults, and converts them to and from
 * an IntermediaryCompound tree. The tree has three sections: "enable" at the root, "content" for
 * the per-tier block flags, and "balance" for each tier's output stack and craft time.
 * serializePart writes the current values. deserializePart reads them back into the same fields,
 * so a value whose key is missing is meant to keep what was there before. Because every field is
 * static, ContentAvaritia sees whatever was loaded last when it initializes.
 */
package by.lanvinex.mwicontent.avaritia;

import by.lanvinex.basicfml.configv2.BasicPartedConfigPart;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.basicfml.configv2.objects.ConfigItemStack;
import by.lanvinex.basicfml.configv2.objects.ConfigTime;

import fox.spiteful.avaritia.blocks.LudicrousBlocks;
import fox.spiteful.avaritia.items.LudicrousItems;

import net.minecraft.item.ItemStack;

public class ContentAvaritiaConfig implements BasicPartedConfigPart<IntermediaryCompound> {

    /**
     * Master flag; when false, no tier is registered even if its own flag is true.
     */
    public static boolean ENABLED = true;
    public static boolean ENABLE_blockNeutronCollectorMk1 = true;
    public static boolean ENABLE_blockNeutronCollectorMk2 = true;
    public static boolean ENABLE_blockNeutronCollectorMk3 = true;
    public static boolean ENABLE_blockNeutronCollectorMk4 = true;
    public static boolean ENABLE_blockNeutronCollectorMk5 = true;

    /**
     * The Mk1 and Mk2 defaults use the same item and damage value 2; Mk2 only differs in stack
     * size (2 against 1). Mk5 outputs a block instead of an item.
     */
    public static ConfigItemStack NEUTRON_COLLECTOR_MK1_OUTPUT = new ConfigItemStack(new ItemStack(LudicrousItems.resource, 1, 2));
    public static ConfigItemStack NEUTRON_COLLECTOR_MK2_OUTPUT = new ConfigItemStack(new ItemStack(LudicrousItems.resource, 2, 2));
    public static ConfigItemStack NEUTRON_COLLECTOR_MK3_OUTPUT = new ConfigItemStack(new ItemStack(LudicrousItems.resource, 1, 3));
    public static ConfigItemStack NEUTRON_COLLECTOR_MK4_OUTPUT = new ConfigItemStack(new ItemStack(LudicrousItems.resource, 1, 4));
    public static ConfigItemStack NEUTRON_COLLECTOR_MK5_OUTPUT = new ConfigItemStack(new ItemStack(LudicrousBlocks.resource_block, 1, 0));

    /**
     * Craft time grows with tier: Mk5's 1200000 is 40 times Mk1's 30000.
     */
    public static ConfigTime NEUTRON_COLLECTOR_MK1_CRAFTTIME = new ConfigTime(30000L);
    public static ConfigTime NEUTRON_COLLECTOR_MK2_CRAFTTIME = new ConfigTime(240000L);
    public static ConfigTime NEUTRON_COLLECTOR_MK3_CRAFTTIME = new ConfigTime(420000L);
    public static ConfigTime NEUTRON_COLLECTOR_MK4_CRAFTTIME = new ConfigTime(600000L);
    public static ConfigTime NEUTRON_COLLECTOR_MK5_CRAFTTIME = new ConfigTime(1200000L);

    /**
     * Returns MODID, so this part is keyed "Avaritia".
     */
    public String getPartName() {
        return ContentAvaritia.MODID;
    }

    @Override
    @SuppressWarnings("unchecked")
    public IntermediaryCompound serializePart() {
        IntermediaryCompound root = new IntermediaryCompound();
        {
            // The third argument attaches a descriptive comment to the key.
            root.append("enable", ENABLED, "Включить интеграцию");
            {
                IntermediaryCompound compound = new IntermediaryCompound();
                // These key strings must match the ones read in deserializePart, or saved values
                // will not be found.
                compound.append("blockNeutronCollectorMk1", ENABLE_blockNeutronCollectorMk1);
                compound.append("blockNeutronCollectorMk2", ENABLE_blockNeutronCollectorMk2);
                compound.append("blockNeutronCollectorMk3", ENABLE_blockNeutronCollectorMk3);
                compound.append("blockNeutronCollectorMk4", ENABLE_blockNeutronCollectorMk4);
                compound.append("blockNeutronCollectorMk5", ENABLE_blockNeutronCollectorMk5);
                root.append("content", compound, "Включение/выключение контента");
            }
            {
                // Each tier gets a pair of hyphenated keys, "-output" and "-craftTime", and
                // deserializePart reads back exactly these keys.
                IntermediaryCompound compound = new IntermediaryCompound();
                NEUTRON_COLLECTOR_MK1_OUTPUT.serialize(compound, "neutronCollectorMk1-output");
                NEUTRON_COLLECTOR_MK1_CRAFTTIME.serialize(compound, "neutronCollectorMk1-craftTime");
                NEUTRON_COLLECTOR_MK2_OUTPUT.serialize(compound, "neutronCollectorMk2-output");
                NEUTRON_COLLECTOR_MK2_CRAFTTIME.serialize(compound, "neutronCollectorMk2-craftTime");
                NEUTRON_COLLECTOR_MK3_OUTPUT.serialize(compound, "neutronCollectorMk3-output");
                NEUTRON_COLLECTOR_MK3_CRAFTTIME.serialize(compound, "neutronCollectorMk3-craftTime");
                NEUTRON_COLLECTOR_MK4_OUTPUT.serialize(compound, "neutronCollectorMk4-output");
                NEUTRON_COLLECTOR_MK4_CRAFTTIME.serialize(compound, "neutronCollectorMk4-craftTime");
                NEUTRON_COLLECTOR_MK5_OUTPUT.serialize(compound, "neutronCollectorMk5-output");
                NEUTRON_COLLECTOR_MK5_CRAFTTIME.serialize(compound, "neutronCollectorMk5-craftTime");
                root.append("balance", compound, "Настройки баланса");
            }
        }
        return root;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean deserializePart(IntermediaryCompound data) {
        // Null data returns false and leaves every field unchanged. Any non-null compound returns
        // true, even if both sections are missing.
        if (data == null) return false;
        {
            // The current value is passed as the fallback, so an absent key keeps the existing
            // setting.
            ENABLED = data.getBoolean("enable", ENABLED);
            {
                IntermediaryCompound compound = data.getCompound("content");
                // If the content section is missing, all five tier flags keep their previous
                // values.
                if (compound != null){
                    ENABLE_blockNeutronCollectorMk1 = compound.getBoolean("blockNeutronCollectorMk1", ENABLE_blockNeutronCollectorMk1);
                    ENABLE_blockNeutronCollectorMk2 = compound.getBoolean("blockNeutronCollectorMk2", ENABLE_blockNeutronCollectorMk2);
                    ENABLE_blockNeutronCollectorMk3 = compound.getBoolean("blockNeutronCollectorMk3", ENABLE_blockNeutronCollectorMk3);
                    ENABLE_blockNeutronCollectorMk4 = compound.getBoolean("blockNeutronCollectorMk4", ENABLE_blockNeutronCollectorMk4);
                    ENABLE_blockNeutronCollectorMk5 = compound.getBoolean("blockNeutronCollectorMk5", ENABLE_blockNeutronCollectorMk5);
                }
            }
            {
                IntermediaryCompound compound = data.getCompound("balance");
                // These fields are not reassigned here; deserialize is called on the existing
                // objects. If the section is missing, those objects are not touched at all.
                if (compound != null){
                    NEUTRON_COLLECTOR_MK1_OUTPUT.deserialize(compound, "neutronCollectorMk1-output");
                    NEUTRON_COLLECTOR_MK1_CRAFTTIME.deserialize(compound, "neutronCollectorMk1-craftTime");
                    NEUTRON_COLLECTOR_MK2_OUTPUT.deserialize(compound, "neutronCollectorMk2-output");
                    NEUTRON_COLLECTOR_MK2_CRAFTTIME.deserialize(compound, "neutronCollectorMk2-craftTime");
                    NEUTRON_COLLECTOR_MK3_OUTPUT.deserialize(compound, "neutronCollectorMk3-output");
                    NEUTRON_COLLECTOR_MK3_CRAFTTIME.deserialize(compound, "neutronCollectorMk3-craftTime");
                    NEUTRON_COLLECTOR_MK4_OUTPUT.deserialize(compound, "neutronCollectorMk4-output");
                    NEUTRON_COLLECTOR_MK4_CRAFTTIME.deserialize(compound, "neutronCollectorMk4-craftTime");
                    NEUTRON_COLLECTOR_MK5_OUTPUT.deserialize(compound, "neutronCollectorMk5-output");
                    NEUTRON_COLLECTOR_MK5_CRAFTTIME.deserialize(compound, "neutronCollectorMk5-craftTime");
                }
            }
        }
        return true;
    }
}
