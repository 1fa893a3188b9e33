/*
 * Integration tests for the catalyst tables and the multi flower, run against Botania content
 * started from a temporary folder. The catalyst test registers three infusion recipes that share
 * one input. It checks that each kind of table picks its own recipe, crafts in batches every ten
 * ticks, and stops when mana or output room runs out. The multi flower tests fill its input and
 * flower slots, let hosted flowers feed a nearby spreader, and let orechids turn inputs into ores
 * chosen by the BotaniaAPI weights. A last test checks that orechid progress survives a save and
 * load. The BotaniaAPI registries and the multi flower config are static, so @After empties them
 * after every test.
 */
package by.lanvinex.mwicontent.botania;

import static by.lanvinex.mwintegration.Harness.place;
import static by.lanvinex.mwintegration.Harness.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import by.lanvinex.mwicontent.botania.inventory.ContainerCatalystTable;
import by.lanvinex.mwicontent.botania.inventory.ContainerMultiFlower;
import by.lanvinex.mwicontent.botania.tile.TileCatalystTable;
import by.lanvinex.mwicontent.botania.tile.multi.TileMultiFlower;
import by.lanvinex.mwicontent.botania.tile.spreaders.TileManaSpreader;
import by.lanvinex.mwintegration.Harness;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.recipe.RecipeManaInfusion;
import vazkii.botania.common.item.block.ItemBlockSpecialFlower;

public class BotaniaMachinesTest {

    /**
     * One item serves for every hosted flower; flower() tells them apart by the type tag it
     * writes.
     */
    private static final Item SPECIAL_FLOWER = new ItemBlockSpecialFlower(new Block(Material.field_151576_e) {});

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final WorldServer world = new WorldServer();

    @Before
    public void start() throws Exception {
        Harness.start(folder.getRoot(), "Botania");
    }

    @After
    public void clearRegistries() {
        // These registries are static and the tests fill them, so leftovers would change which
        // recipe or ore a later test gets.
        BotaniaAPI.manaInfusionRecipes.clear();
        BotaniaAPI.oreWeights.clear();
        BotaniaAPI.oreWeightsNether.clear();
        ContentBotaniaConfig.MULTI_FLOWER_BLACKLIST.clear();
        // 100 is the orechid speed in the default config; the save test lowers it.
        ContentBotaniaConfig.MULTI_FLOWER_ORECHID_SPEED = 100;
    }

    /**
     * The type string names the flower that the multi flower hosts, as in "orechid" or
     * "midgardSunflower".
     */
    private static ItemStack flower(String type) {
        ItemStack stack = new ItemStack(SPECIAL_FLOWER);
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74778_a("type", type);
        return stack;
    }

    @Test
    public void catalystTablesCraftTheirKindOfInfusionEveryTickrateWhileManaAndRoomLast() throws Exception {
        Item coal = new Item(), diamond = new Item(), gold = new Item();
        // The three recipes share one input: alchemy gives gold for 10 mana, conjuration gives two
        // of the input for 10, and the plain recipe gives a diamond for 1000.
        RecipeManaInfusion alchemy = new RecipeManaInfusion(new ItemStack(gold), new ItemStack(coal), 10);
        alchemy.setAlchemy(true);
        RecipeManaInfusion conjuration = new RecipeManaInfusion(new ItemStack(coal, 2), new ItemStack(coal), 10);
        conjuration.setConjuration(true);
        BotaniaAPI.manaInfusionRecipes.addAll(Arrays.asList(alchemy, conjuration, new RecipeManaInfusion(new ItemStack(diamond), new ItemStack(coal), 1000)));
        TileCatalystTable infusionTable = place(world, "blockInfusionCatalystTable", 0, 64, 0, 0);
        TileCatalystTable alchemyTable = place(world, "blockAlchemyCatalystTable", 2, 64, 0, 0);
        TileCatalystTable witcheryTable = place(world, "blockWitcheryCatalystTable", 4, 64, 0, 0);
        for (TileCatalystTable table : new TileCatalystTable[] {infusionTable, alchemyTable, witcheryTable}) {
            table.func_70299_a(1, new ItemStack(coal, 5));
            // Every table starts with 5 inputs in slot 1 and 2500 mana.
            table.recieveMana(2500);
        }
        // Tables work every 10 ticks, so nothing is out after 9.
        tick(world, 9);
        assertNull(infusionTable.func_70301_a(3));
        tick(world, 1);
        // Mana for two infusions only; the alchemy table runs its three cycles.
        assertSame(diamond, infusionTable.func_70301_a(3).func_77973_b());
        // 2500 - 2 x 1000 = 500 is left, too little for a third diamond, so 2 diamonds come out
        // and 3 inputs remain.
        assertEquals(2, infusionTable.func_70301_a(3).field_77994_a);
        assertEquals(3, infusionTable.func_70301_a(1).field_77994_a);
        assertEquals(500, Harness.synced(infusionTable).getCurrentMana());
        assertSame(gold, alchemyTable.func_70301_a(3).func_77973_b());
        assertEquals(3, alchemyTable.func_70301_a(3).field_77994_a);
        // Three conjurations at 2 each give 6.
        assertEquals(6, witcheryTable.func_70301_a(3).field_77994_a);

        // Full outputs stop the crafting.
        alchemyTable.func_70299_a(3, new ItemStack(gold, 64));
        alchemyTable.func_70299_a(4, new ItemStack(diamond, 64));
        alchemyTable.func_70299_a(5, new ItemStack(diamond, 64));
        tick(world, 10);
        // Inputs stay at 2 (5 - 3) and mana at 2470 (2500 - 3 x 10), so no input or mana is spent
        // when there is no room.
        assertEquals(2, alchemyTable.func_70301_a(1).field_77994_a);
        assertEquals(2470, alchemyTable.getCurrentMana());
    }

    @Test
    public void rightClickOpensTheTableAndMultiFlowerContainers() {
        place(world, "blockAlchemyCatalystTable", 0, 64, 0, 0);
        place(world, "blockMultiFlower", 2, 64, 0, 0);
        EntityPlayerMP player = Harness.player(world);
        assertTrue(Harness.rightClick(player, 0, 64, 0));
        assertTrue(player.field_71070_bA instanceof ContainerCatalystTable);
        assertTrue(Harness.rightClick(player, 2, 64, 0));
        assertTrue(player.field_71070_bA instanceof ContainerMultiFlower);
    }

    @Test
    public void multiFlowerHostsAllowedFlowersAndItsOrechidsTurnInputsIntoWeightedOres() {
        Item iron = new Item(), quartz = new Item();
        OreDictionary.registerOre("oreBotaniaTestIron", new ItemStack(iron));
        OreDictionary.registerOre("oreBotaniaTestQuartz", new ItemStack(quartz));
        BotaniaAPI.oreWeights.put("oreBotaniaTestIron", 1);
        // This heavy weight sits on an ore name that has no registered item, and the test still
        // expects iron.
        BotaniaAPI.oreWeights.put("oreBotaniaTestNone", 1000);
        BotaniaAPI.oreWeightsNether.put("oreBotaniaTestQuartz", 1);
        // The weed is blacklisted before the multi flower is placed and the weed is inserted.
        ContentBotaniaConfig.MULTI_FLOWER_BLACKLIST.add("helheimWeed");
        TileMultiFlower multi = place(world, "blockMultiFlower", 0, 64, 0, 0);
        TileManaSpreader spreader = place(world, "blockMidgardManaSpreader", 3, 64, 0, 0);
        // Slots 54 and 55 take the inputs, and slots 66 onward take the flowers, as this test uses
        // them.
        multi.func_70299_a(54, new ItemStack(Blocks.field_150348_b, 2));
        multi.func_70299_a(55, new ItemStack(Blocks.field_150424_aL));
        multi.func_70299_a(66, flower("orechid"));
        multi.func_70299_a(67, flower("orechidIgnem"));
        multi.func_70299_a(68, flower("midgardSunflower"));
        multi.func_70299_a(69, flower("helheimWeed"));

        tick(world, 10);
        // The spreader three blocks away already holds 70000 from the hosted flowers.
        assertEquals(70000, spreader.getCurrentMana());
        tick(world, 89);
        // At the default speed of 100, nothing is converted after 99 ticks.
        assertNull(multi.func_70301_a(0));
        tick(world, 1);
        // At tick 100, slot 0 gets an overworld-weighted ore and slot 1 a nether-weighted one,
        // using one input from each of slots 54 and 55.
        assertSame(iron, multi.func_70301_a(0).func_77973_b());
        assertSame(quartz, multi.func_70301_a(1).func_77973_b());
        assertEquals(1, multi.func_70301_a(54).field_77994_a);
        assertNull(multi.func_70301_a(55));
        // At tick 200 the second slot-54 input is converted too; with slot 55 already empty, slot
        // 1 stays at 1.
        tick(world, 100);
        assertEquals(2, multi.func_70301_a(0).field_77994_a);
        assertNull(multi.func_70301_a(54));
        assertEquals(1, multi.func_70301_a(1).field_77994_a);
    }

    @Test
    public void multiFlowerSavesItsHostedFlowersStateForTheFlowerHostedAfterALoad() {
        Item gold = new Item();
        OreDictionary.registerOre("oreBotaniaTestGold", new ItemStack(gold));
        BotaniaAPI.oreWeights.put("oreBotaniaTestGold", 1);
        // At speed 20, conversions come on multiples of 20 ticks.
        ContentBotaniaConfig.MULTI_FLOWER_ORECHID_SPEED = 20;
        TileMultiFlower multi = place(world, "blockMultiFlower", 0, 64, 0, 0);
        multi.func_70299_a(66, flower("orechid"));
        // 60 ticks pass with no input, then the input arrives and 10 more ticks run before the
        // save at tick 70.
        tick(world, 60);
        multi.func_70299_a(54, new ItemStack(Blocks.field_150348_b));
        tick(world, 10);
        NBTTagCompound saved = new NBTTagCompound();
        multi.func_145841_b(saved);
        TileMultiFlower loaded = new TileMultiFlower();
        loaded.func_145839_a(saved);
        // The loaded copy replaces the tile at the same spot; ten more ticks bring the total to 80
        // = 4 x 20, and gold is then expected from the saved state.
        world.func_147455_a(0, 64, 0, loaded);
        tick(world, 10);
        assertSame(gold, loaded.func_70301_a(0).func_77973_b());
    }
}
