/*
 * Integration tests for the neutron collector blocks. Each test runs on a fresh WorldServer after
 * Harness.start loads the Avaritia content from a temporary folder. The tests place a collector
 * and advance the world with Harness.tick. They then check the output slot and the tick counter as
 * read through Harness.synced, the sided access, the screen, the placement metadata, and the
 * values read from an edited mwi.cfg. The config is snapshotted before each test and fed back
 * after it, because the last test changes the loaded values.
 */
package by.lanvinex.mwicontent.avaritia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.mwicontent.avaritia.inventory.ContainerNeutronCollector;
import by.lanvinex.mwicontent.avaritia.tile.TileNeutronCollector;
import by.lanvinex.mwintegration.Harness;

import fox.spiteful.avaritia.items.LudicrousItems;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NeutronCollectorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * JUnit builds a new instance for each test, so every test gets its own world.
     */
    private final WorldServer world = new WorldServer();
    private IntermediaryCompound defaults;

    @Before
    public void start() throws Exception {
        // Holds the config values as loaded before this test; restoreConfig feeds them back so
        // values from an edited file in one test do not carry into the next.
        defaults = new ContentAvaritiaConfig().serializePart();
        // Start also leaves mwi.cfg in the temporary folder; the last test reads that file back
        // and rewrites it.
        Harness.start(folder.getRoot(), "Avaritia");
    }

    @After
    public void restoreConfig() {
        new ContentAvaritiaConfig().deserializePart(defaults);
    }

    /**
     * Damage 2 of the resource item is the Mk1 output in the default config, one per craft.
     */
    private static ItemStack piles(int size) {
        return new ItemStack(LudicrousItems.resource, size, 2);
    }

    @Test
    public void collectsEveryCraftTimeStacksAndWaitsWhileTheOutputDoesNotFit() throws Exception {
        TileNeutronCollector tile = Harness.place(world, "blockNeutronCollectorMk1", 0, 64, 0, 0);
        // Mk1 crafts on a 600-tick cycle, so at 599 ticks nothing has been made yet.
        Harness.tick(world, 599);
        assertNull(tile.func_70301_a(0));
        assertEquals(599, Harness.synced(tile).getTicks());
        // 599 + 601 = 1200 ticks is two crafts of one pile each, so the stack is 2 and the counter
        // has wrapped to 0.
        Harness.tick(world, 601);
        assertTrue(ItemStack.func_77989_b(piles(2), tile.func_70301_a(0)));
        assertEquals(0, Harness.synced(tile).getTicks());

        // With a full stack of 64, the counter stops at 600 instead of wrapping, so the collector
        // waits for room.
        tile.func_70299_a(0, piles(64));
        Harness.tick(world, 605);
        assertEquals(64, tile.func_70301_a(0).field_77994_a);
        assertEquals(600, Harness.synced(tile).getTicks());
        // A stack of damage 3 cannot merge with the output, so the collector keeps waiting.
        tile.func_70299_a(0, new ItemStack(LudicrousItems.resource, 1, 3));
        Harness.tick(world, 1);
        assertEquals(1, tile.func_70301_a(0).field_77994_a);
        // Once the slot is emptied, the waiting craft lands on the very next tick and the counter
        // resets to 0.
        tile.func_70298_a(0, 1);
        Harness.tick(world, 1);
        assertTrue(ItemStack.func_77989_b(piles(1), tile.func_70301_a(0)));
        assertEquals(0, tile.getTicks());
    }

    @Test
    public void automationTakesTheOutputFromEverySideAndPutsNothingIn() {
        TileNeutronCollector tile = Harness.place(world, "blockNeutronCollectorMk2", 0, 64, 0, 0);
        for (int side = 0; side < 6; side++) {
            // On all six sides only slot 0 is exposed; it can be pulled from but nothing can be
            // put in, and func_94041_b also refuses the pile.
            assertArrayEquals(new int[] {0}, tile.func_94128_d(side));
            assertTrue(tile.func_102008_b(0, piles(1), side));
            assertFalse(tile.func_102008_b(1, piles(1), side));
            assertFalse(tile.func_102007_a(0, piles(1), side));
        }
        assertFalse(tile.func_94041_b(0, piles(1)));
    }

    @Test
    public void rightClickOpensTheCollectorScreenAndPlacementFacesThePlayer() {
        TileNeutronCollector tile = Harness.place(world, "blockNeutronCollectorMk3", 0, 64, 0, 0);
        EntityPlayerMP player = Harness.player(world);
        assertTrue(Harness.rightClick(player, 0, 64, 0));
        ContainerNeutronCollector container = (ContainerNeutronCollector) player.field_71070_bA;
        tile.func_70299_a(0, piles(5));
        // Moving container slot 0 sends the 5 piles to player inventory index 8; a move from
        // container slot 36 returns null.
        container.func_82846_b(player, 0);
        assertNull(tile.func_70301_a(0));
        assertEquals(5, player.field_71071_by.func_70301_a(8).field_77994_a);
        assertNull(container.func_82846_b(player, 36));

        // A player ten blocks east with yaw 90 gives metadata 3; a player six blocks straight
        // above, with the same yaw, gives 0.
        player.func_70107_b(10, 64, 0);
        player.field_70177_z = 90;
        Harness.block("blockNeutronCollectorMk3").func_149689_a(world, 0, 64, 0, player, null);
        assertEquals(3, world.func_72805_g(0, 64, 0));
        player.func_70107_b(0, 70, 0);
        Harness.block("blockNeutronCollectorMk3").func_149689_a(world, 0, 64, 0, player, null);
        assertEquals(0, world.func_72805_g(0, 64, 0));
    }

    @Test
    public void contentFlagsOutputsAndCraftTimesComeFromTheFile() throws Exception {
        Path file = new File(folder.getRoot(), "mwi.cfg").toPath();
        // Disables Mk2, raises the Mk1 output to 3 per craft with a craft time of 100, and gives
        // the damage-3 output an unknown item name.
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
                .replace("blockNeutronCollectorMk2: true", "blockNeutronCollectorMk2: false")
                .replace("damage: 2\n      size: 1\n    neutronCollectorMk1-craftTime: 30000", "damage: 2\n      size: 3\n    neutronCollectorMk1-craftTime: 100")
                .replace("item: \"Avaritia:Resource\"\n      damage: 3", "item: \"Avaritia:Unknown\"\n      damage: 3");
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
        Harness.start(folder.getRoot(), "Avaritia");

        assertNull(Harness.block("blockNeutronCollectorMk2"));
        TileNeutronCollector tile = Harness.place(world, "blockNeutronCollectorMk1", 0, 64, 0, 0);
        // The default craft time of 30000 went with the 600-tick cycle of the first test; 100
        // makes a craft within these two ticks.
        Harness.tick(world, 2);
        assertTrue(ItemStack.func_77989_b(piles(3), tile.func_70301_a(0)));
        // The unknown item name is ignored, and the Mk3 output keeps its default stack of one
        // damage-3 resource.
        assertTrue(ItemStack.func_77989_b(new ItemStack(LudicrousItems.resource, 1, 3), ContentAvaritiaConfig.NEUTRON_COLLECTOR_MK3_OUTPUT.getStack()));
    }
}
