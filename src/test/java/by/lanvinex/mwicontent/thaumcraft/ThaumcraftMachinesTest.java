/*
 * Checks two Thaumcraft machines. The advanced alchemy furnace draws vis from the vis net into
 * heat on a 10-tick cycle and spends heat to burn items from slot 0 into essentia. Both heat and
 * essentia are capped, and essentia leaves all at once or not at all. The matrix stabilizer
 * searches for a nearby infusion matrix, by default every 40 ticks, and lowers what the matrix's
 * recipe still needs; at most four stabilizers act on one matrix. Several tests change shared
 * static config and restore it in finally blocks, and the last test edits mwi.cfg and restarts.
 */
package by.lanvinex.mwicontent.thaumcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import by.lanvinex.mwicontent.thaumcraft.inventory.ContainerAdvancedAlchemyFurnace;
import by.lanvinex.mwicontent.thaumcraft.tile.TileAdvancedAlchemyFurnace;
import by.lanvinex.mwicontent.thaumcraft.tile.TileMatrixStabilizer;
import by.lanvinex.mwintegration.Harness;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.visnet.VisNetHandler;
import thaumcraft.common.tiles.TileInfusionMatrix;

public class ThaumcraftMachinesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final WorldServer world = new WorldServer();

    @Before
    public void start() throws Exception {
        Harness.start(folder.getRoot(), "Thaumcraft");
    }

    /**
     * Each call makes a new Item, so its aspect registration cannot clash with one made by an
     * earlier call.
     */
    private ItemStack burnable(int size, int ignis, int terra) {
        ItemStack stack = new ItemStack(new Item(), size, 0);
        ThaumcraftApi.registerObjectTag(stack, new AspectList().add(Aspect.FIRE, ignis).add(Aspect.EARTH, terra));
        return stack;
    }

    private TileAdvancedAlchemyFurnace furnace(ItemStack stack) {
        TileAdvancedAlchemyFurnace furnace = Harness.place(world, "blockAdvancedAlchemyFurnace", 0, 64, 0, 0);
        furnace.getInventory().func_70299_a(0, stack);
        return furnace;
    }

    @Test
    public void furnaceTurnsVisIntoHeatAndBurnsOneItemACycleIntoItsAspects() throws Exception {
        TileAdvancedAlchemyFurnace furnace = furnace(burnable(5, 30, 20));
        Harness.tick(world, 10);
        // With no vis in the net, the furnace gains no heat.
        assertEquals(0, furnace.getHeat());
        VisNetHandler.addVis(world, 0, 64, 0, Aspect.FIRE, 100);
        VisNetHandler.addVis(world, 0, 64, 0, Aspect.WATER, 100);
        VisNetHandler.addVis(world, 0, 64, 0, Aspect.ENTROPY, 10);
        // Vis added after the first cycle is drawn only at the next one, ten ticks later.
        Harness.tick(world, 9);
        assertEquals(0, furnace.getHeat());
        Harness.tick(world, 1);
        // 75 ignis * 1.0 + 75 aqua * 0.75 + 10 perditio * 2.0 = 151, less 50 for the one item burnt
        TileAdvancedAlchemyFurnace client = Harness.synced(furnace);
        assertEquals(101, client.getHeat());
        assertEquals(30, client.getAspects().getAmount(Aspect.FIRE));
        assertEquals(20, client.getAspects().getAmount(Aspect.EARTH));
        assertEquals(4, client.func_70301_a(0).field_77994_a);
        Harness.tick(world, 10);
        // The second cycle draws the remaining 25 ignis and 25 aqua (25 * 0.75 = 18.75, rounded
        // down to 18) and burns another item for 50.
        assertEquals(101 + 25 + 18 - 50, furnace.getHeat());
        // Two burnt items of 30 ignis and 20 terra give 100 essentia.
        assertEquals(100, furnace.getAspects().visSize());
    }

    @Test
    public void furnaceCapsHeatAndBurnsOnlyWhatHasAspectsHeatAndEssentiaRoom() throws Exception {
        TileAdvancedAlchemyFurnace furnace = furnace(new ItemStack(new Item(), 3, 0));
        VisNetHandler.addVis(world, 0, 64, 0, Aspect.FIRE, 10000);
        Harness.tick(world, 210);
        // 210 ticks of ignis would give far more, but heat stops at 1500, and items without
        // aspects are never burnt.
        assertEquals(1500, furnace.getHeat());
        assertEquals(3, furnace.func_70301_a(0).field_77994_a);

        ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_CONSTANT_PROCESSING = true;
        ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_MAX_VIS = 600;
        try {
            furnace.getInventory().func_70299_a(0, burnable(10, 100, 0));
            Harness.tick(world, 10);
            assertEquals(1000, furnace.getHeat());
            // With constant processing on, one cycle burns five items at once, takes heat from
            // 1500 to 1000, and fills 500 of the 600 essentia.
            assertEquals(5, furnace.func_70301_a(0).field_77994_a);
            Harness.tick(world, 10);
            assertEquals(975, furnace.getHeat());
            // The next cycle adds 100 more essentia, which reaches the 600 cap.
            assertEquals(600, furnace.getAspects().visSize());
            furnace.getInventory().func_70299_a(0, burnable(1, 1000, 0));
            furnace.getAspects().aspects.clear();
            Harness.tick(world, 10);
            // Even with the container emptied, an item whose 1000 aspects exceed the 600 cap is
            // not burnt.
            assertEquals(1, furnace.func_70301_a(0).field_77994_a);
        } finally {
            // The static settings are put back even when an assert fails, so later tests see the
            // usual values.
            ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_CONSTANT_PROCESSING = false;
            ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_MAX_VIS = 1500;
        }
    }

    @Test
    public void furnaceEssentiaLeavesAllOrNothing() {
        TileAdvancedAlchemyFurnace furnace = furnace(null);
        furnace.getAspects().add(Aspect.FIRE, 30).add(Aspect.EARTH, 20);
        assertEquals(Aspect.FIRE, furnace.getEssentiaType(ForgeDirection.UP));
        // Asking for more than is held takes nothing, not even the 30 present.
        assertEquals(0, furnace.takeEssentia(Aspect.FIRE, 31, ForgeDirection.UP));
        assertEquals(30, furnace.takeEssentia(Aspect.FIRE, 30, ForgeDirection.UP));
        assertEquals(Aspect.EARTH, furnace.getEssentiaType(ForgeDirection.UP));
        // The request fails as a whole because no ignis is left, and none of the 20 terra is
        // taken.
        assertFalse(furnace.takeFromContainer(new AspectList().add(Aspect.EARTH, 20).add(Aspect.FIRE, 1)));
        assertEquals(20, furnace.containerContains(Aspect.EARTH));
        assertTrue(furnace.takeFromContainer(new AspectList().add(Aspect.EARTH, 20)));
        // With every aspect gone, there is no essentia type to offer.
        assertNull(furnace.getEssentiaType(ForgeDirection.UP));
    }

    @Test
    public void rightClickOnTheFurnaceOpensItsContainer() {
        furnace(null);
        EntityPlayerMP player = Harness.player(world);
        assertTrue(Harness.rightClick(player, 0, 64, 0));
        assertTrue(player.field_71070_bA instanceof ContainerAdvancedAlchemyFurnace);
    }

    private TileInfusionMatrix matrix(int x, AspectList needs) {
        TileInfusionMatrix matrix = new TileInfusionMatrix();
        world.func_147455_a(x, 64, 0, matrix);
        // The needs go into the list the stabilizer reads from the matrix, and the tests then
        // watch that list shrink.
        TileMatrixStabilizer.getAspectList(matrix).add(needs);
        return matrix;
    }

    @Test
    public void stabilizerFindsTheMatrixAndTakesOffWhatItsRecipeStillNeeds() throws Exception {
        TileMatrixStabilizer stabilizer = Harness.place(world, "blockMatrixStabilizer", 0, 64, 0, 0);
        AspectList needs = TileMatrixStabilizer.getAspectList(matrix(2, new AspectList().add(Aspect.FIRE, 5).add(Aspect.WATER, 2)));
        Harness.tick(world, 39);
        // The matrix search happens on tick 40, so after 39 ticks no matrix has been found.
        assertFalse(stabilizer.isMatrixValid());
        Harness.tick(world, 1);
        assertTrue(Harness.synced(stabilizer).isMatrixValid());
        // Each act takes 2 from the need, here 5 down to 3.
        assertEquals(3, needs.getAmount(Aspect.FIRE));
        Harness.tick(world, 8);
        // The stabilizer acts every 4 ticks: ticks 44 and 48 take the need from 3 to 1 and then to
        // 0, not below 0, while water stays at 2.
        assertEquals(0, needs.getAmount(Aspect.FIRE));
        assertEquals(2, needs.getAmount(Aspect.WATER));
        world.func_147475_p(2, 64, 0);
        Harness.tick(world, 40);
        // The next search, 40 ticks after the call at x 2, finds no matrix, and the synced copy
        // reports it invalid.
        assertFalse(Harness.synced(stabilizer).isMatrixValid());
    }

    @Test
    public void stabilizersActAtMostFourOnAMatrixWithinTheRadiusAndOnTheMainCycleWhenSlower() {
        AspectList needs = TileMatrixStabilizer.getAspectList(matrix(0, new AspectList().add(Aspect.FIRE, 100)));
        int[][] places = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}, {1, 1}};
        for (int[] place : places) Harness.place(world, "blockMatrixStabilizer", place[0], 64, place[1], 0);
        TileMatrixStabilizer far = Harness.place(world, "blockMatrixStabilizer", 4, 64, 0, 0);
        Harness.tick(world, 40);
        // Five stabilizers touch the matrix, but only four act, each taking 2.
        assertEquals(100 - 4 * 2, needs.getAmount(Aspect.FIRE));
        // The stabilizer at x 4 lies outside the search radius.
        assertFalse(far.isMatrixValid());

        ContentThaumcraftConfig.MATRIX_STABILIZER_TICKRATE = 50;
        ContentThaumcraftConfig.MATRIX_STABILIZER_USE_MAIN_TICKRATE = true;
        try {
            TileMatrixStabilizer late = Harness.place(world, "blockMatrixStabilizer", -3, 64, 0, 0);
            world.func_147475_p(1, 64, 1);
            world.func_147475_p(1, 64, 0);
            // With the main tick rate used and set to 50, the late stabilizer first finds the
            // matrix on its fiftieth tick rather than its fortieth.
            Harness.tick(world, 49);
            assertFalse(late.isMatrixValid());
            Harness.tick(world, 1);
            assertTrue(late.isMatrixValid());
        } finally {
            ContentThaumcraftConfig.MATRIX_STABILIZER_TICKRATE = 4;
            ContentThaumcraftConfig.MATRIX_STABILIZER_USE_MAIN_TICKRATE = false;
        }
    }

    @Test
    public void thaumcraftConfigSectionReadsBack() throws Exception {
        File file = new File(folder.getRoot(), "mwi.cfg");
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The section exists only because Thaumcraft was loaded at start.
        assertTrue(text.contains("\nThaumcraft:"));
        // "tickrate: 4" is matched together with its line end, so a longer number that begins with
        // 4 is left alone.
        Files.write(file.toPath(), text.replace("constant_processing: false", "constant_processing: true")
                .replace("tickrate: 4\n", "tickrate: 50\n").replace("heat_modifier_water: 0.75", "heat_modifier_water: -1.0")
                .replace("blockAdvancedAlchemyFurnace: true", "blockAdvancedAlchemyFurnace: false").getBytes(StandardCharsets.UTF_8));
        try {
            start();
            assertTrue(ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_CONSTANT_PROCESSING);
            assertEquals(50, ContentThaumcraftConfig.MATRIX_STABILIZER_TICKRATE);
            assertTrue(ContentThaumcraftConfig.MATRIX_STABILIZER_USE_MAIN_TICKRATE);
            // A negative water modifier is read back as 0.
            assertEquals(0F, ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_WATER, 0F);
            assertNull(Harness.block("blockAdvancedAlchemyFurnace"));
            assertTrue(Harness.block("blockMatrixStabilizer") != null);
        } finally {
            // The original file is written back and read again so the static settings return to
            // their usual values for other tests.
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            start();
        }
    }
}
