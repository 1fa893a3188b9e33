/*
 * Integration tests for Botania mana handling: generating flowers, pools, spreaders and the
 * Botania config section. Flowers are built directly from a TileSpecialFlower and a subtile name,
 * while pools and spreaders go through Harness.place. Mana then moves as the world is ticked. The
 * spreader test briefly changes a static loss setting and the config test rewrites mwi.cfg; each
 * puts the old value back in a finally block, so later tests see the defaults.
 */
package by.lanvinex.mwicontent.botania;

import static by.lanvinex.mwintegration.Harness.block;
import static by.lanvinex.mwintegration.Harness.place;
import static by.lanvinex.mwintegration.Harness.tick;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import by.lanvinex.mwicontent.botania.tile.pools.TileManaPool;
import by.lanvinex.mwicontent.botania.tile.spreaders.TileManaSpreader;
import by.lanvinex.mwintegration.Harness;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.recipe.RecipeManaInfusion;
import vazkii.botania.api.subtile.SubTileEntity;
import vazkii.botania.api.subtile.SubTileFunctional;
import vazkii.botania.api.subtile.SubTileGenerating;
import vazkii.botania.api.wand.IWandable;
import vazkii.botania.common.block.tile.TileSpecialFlower;

public class BotaniaManaTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final WorldServer world = new WorldServer();

    @Before
    public void start() throws Exception {
        Harness.start(folder.getRoot(), "Botania");
    }

    @After
    public void clearRecipes() {
        // The recipe list is static; one test adds a recipe, and clearing keeps it away from the
        // others.
        BotaniaAPI.manaInfusionRecipes.clear();
    }

    /**
     * Puts the tile in the world first, then gives it the named subtile, and returns the subtile
     * so a test can read its mana.
     */
    private SubTileEntity flower(String name, int x, int y, int z) {
        TileSpecialFlower flower = new TileSpecialFlower();
        world.func_147455_a(x, y, z, flower);
        flower.setSubTile(name);
        return flower.getSubTile();
    }

    @Test
    public void generatingFlowersFillTheNearestCollectorUpToCapacityAndFunctionalOnesDrawFromAPool() {
        TileManaSpreader spreader = place(world, "blockMidgardManaSpreader", 3, 64, 0, 0);
        flower("midgardSunflower", 0, 64, 0);
        // A hundred blocks out, the weed has no collector near it.
        SubTileGenerating alone = (SubTileGenerating) flower("helheimWeed", 100, 64, 0);
        // Nothing reaches the spreader in the first 9 ticks.
        tick(world, 9);
        assertEquals(0, spreader.getCurrentMana());
        tick(world, 11);
        // After 20 ticks the spreader holds 140000 from the sunflower, and the lone weed keeps its
        // own 140000 because nothing takes it.
        assertEquals(140000, spreader.getCurrentMana());
        assertEquals(140000, alone.mana);

        TileManaPool pool = place(world, "blockMidgardManaPool", 50, 64, 0, 0);
        pool.recieveMana(80000);
        // The celia sits two blocks from the pool it draws from.
        SubTileFunctional celia = (SubTileFunctional) flower("celiaFlos", 50, 64, 2);
        tick(world, 1);
        // One tick moves 50000 into the celia, leaving 80000 - 50000 = 30000 in the pool.
        assertEquals(50000, celia.mana);
        assertEquals(30000, pool.getCurrentMana());
    }

    @Test
    public void poolsHoldTheirCapacityInfuseItemsSyncAndAnswerTheWand() throws Exception {
        TileManaPool pool = place(world, "blockHelheimManaPool", 0, 64, 0, 0);
        Block block = block("blockHelheimManaPool");
        // Of the 300000000 offered, the Helheim pool keeps only its 200000000 capacity, and its
        // level reading at full is 15.
        pool.recieveMana(300000000);
        assertEquals(200000000, pool.getCurrentMana());
        assertEquals(15, block.func_149736_g(world, 0, 64, 0, 0));

        Item coal = new Item(), diamond = new Item();
        BotaniaAPI.manaInfusionRecipes.add(new RecipeManaInfusion(new ItemStack(diamond), new ItemStack(coal), 100000000));
        // The item entity collides with the pool; one infusion costs 100000000, halving the pool,
        // and the level reading falls from 15 to 7.
        block.func_149670_a(world, 0, 64, 0, new EntityItem(world, 0.5, 64.5, 0.5, new ItemStack(coal, 2)));
        assertEquals(100000000, pool.getCurrentMana());
        assertEquals(7, block.func_149736_g(world, 0, 64, 0, 0));
        // The diamond comes out as a new item entity in the world.
        assertTrue(world.field_72996_f.stream().anyMatch(e -> e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == diamond));

        EntityPlayerMP player = Harness.player(world);
        // With the player flag set on the line above, the wand use returns true, and the synced
        // copy shows both the mana and the outputting power.
        player.func_70095_a(true);
        assertTrue(((IWandable) block).onUsedByWand(player, null, world, 0, 64, 0, 1));
        TileManaPool client = Harness.synced(pool);
        assertEquals(100000000, client.getCurrentMana());
        assertTrue(client.isOutputtingPower());
    }

    @Test
    public void spreaderPlacedFacingAPoolFillsFromItsOwnPoolAndFiresItsFullManaLessTheLossAtTheOneItFaces() {
        // The source pool sits directly west of the spreader and the target four blocks east.
        TileManaPool source = place(world, "blockMidgardManaPool", 0, 64, 0, 0);
        TileManaSpreader spreader = place(world, "blockMidgardManaSpreader", 1, 64, 0, 0);
        // Placed by a player to its east, looking west at it: it faces, and fires, east.
        EntityPlayerMP player = Harness.player(world);
        player.field_70165_t = 6;
        player.field_70177_z = 90;
        block("blockMidgardManaSpreader").func_149689_a(world, 1, 64, 0, player, null);
        TileManaPool target = place(world, "blockMidgardManaPool", 5, 64, 0, 0);
        // Of the 300000 in the source, 200000 reach the target in the first tick; after the
        // second, the spreader holds 100000 and the target is unchanged.
        source.recieveMana(300000);
        tick(world, 1);
        assertEquals(200000, target.getCurrentMana());
        tick(world, 1);
        assertEquals(100000, spreader.getCurrentMana());
        assertEquals(200000, target.getCurrentMana());

        // Losing from the first tick, the burst loses 5% of 200000 on each of the 8 ticks before
        // it reaches the target.
        ContentBotaniaConfig.MANA_SPREADER_TICKS_BEFORE_LOSS = 0;
        // The finally block puts back the default of 120 even if the tick throws, because the
        // setting is static.
        try {
            source.recieveMana(100000);
            tick(world, 1);
        } finally {
            ContentBotaniaConfig.MANA_SPREADER_TICKS_BEFORE_LOSS = 120;
        }
        // The burst is 200000 (100000 already held plus 100000 new); 8 x 10000 is lost on the way,
        // so 120000 arrives, and 200000 + 120000 = 320000.
        assertEquals(320000, target.getCurrentMana());
    }

    @Test
    public void botaniaSectionReadsBackAndMissingMultiFlowerKeysKeepTheirValues() throws Exception {
        File file = new File(folder.getRoot(), "mwi.cfg");
        String text = new String(Files.readAllBytes(file.toPath()), UTF_8);
        try {
            // Raises the celia tickrate, shrinks the Midgard capacity to 1000, disables the multi
            // flower, halves the loonium speed, and deletes the orechidSpeed and manaLoss lines.
            Files.write(file.toPath(), text.replace("flower_celiaflos_tickrate: 20", "flower_celiaflos_tickrate: 40")
                    .replace("midgard: 100000000", "midgard: 1000").replace("blockMultiFlower: true", "blockMultiFlower: false")
                    .replace("looniumSpeed: 100", "looniumSpeed: 50").replace("        orechidSpeed: 100\n", "")
                    .replace("      manaLoss: 0.5\n", "").getBytes(UTF_8));
            Harness.start(folder.getRoot(), "Botania");
            assertEquals(40, ContentBotaniaConfig.FLOWER_CELIA_FLOS_TICKRATE);
            assertEquals(50, ContentBotaniaConfig.MULTI_FLOWER_LOONIUM_SPEED);
            // The deleted keys keep the values they held before the restart, 100 and 0.5.
            assertEquals(100, ContentBotaniaConfig.MULTI_FLOWER_ORECHID_SPEED);
            assertEquals(0.5, ContentBotaniaConfig.MULTI_FLOWER_MANA_LOSS, 0);
            assertNull(block("blockMultiFlower"));
            // A new Midgard pool is empty, so its free space equals the new capacity of 1000.
            assertEquals(1000, ((TileManaPool) place(world, "blockMidgardManaPool", 0, 64, 0, 0)).getAvailableSpaceForMana());
        } finally {
            // Writes back the original text and restarts, so the rest of the suite loads the
            // defaults.
            Files.write(file.toPath(), text.getBytes(UTF_8));
            Harness.start(folder.getRoot(), "Botania");
        }
    }
}
