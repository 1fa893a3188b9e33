/*
 * Checks the IC2 Mk2 matter generator. Each full energy buffer becomes a batch of UU-matter when
 * the tank has room for it. Compressed scrapboxes in slot 0 multiply the energy taken in, and tank
 * contents leave by fluid draining. The tests also check that container values reach a client
 * copy, how placement sets the facing, and that block flags and yields are read from mwi.cfg. Each
 * test starts IC2 afresh in its own temporary folder with a fresh world.
 */
package by.lanvinex.mwicontent.ic2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.mwicontent.ic2.inventory.ContainerMatterGenerator;
import by.lanvinex.mwicontent.ic2.tile.TileMatterGenerator;
import by.lanvinex.mwicontent.ic2.tile.TileMatterGeneratorMk2;
import by.lanvinex.mwintegration.Harness;

import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MatterGeneratorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final WorldServer world = new WorldServer();
    private final Fluid uu = BlocksItems.getFluid(InternalName.fluidUuMatter);
    private IntermediaryCompound defaults;

    @Before
    public void start() throws Exception {
        // The defaults are captured before start so the @After step can undo whatever the config
        // file or a test changed in the shared static settings.
        defaults = new ContentIC2Config().serializePart();
        Harness.start(folder.getRoot(), "IC2");
    }

    @After
    public void restoreConfig() {
        new ContentIC2Config().deserializePart(defaults);
    }

    private TileMatterGenerator place() {
        return Harness.place(world, "blockMatterGeneratorMk2", 0, 64, 0, 0);
    }

    @Test
    public void eachFullBufferYieldsUuMatterWhileTheTankTakesIt() {
        TileMatterGenerator tile = place();
        tile.injectEnergy(ForgeDirection.UP, 999_999, 512);
        Harness.tick(world, 1);
        // 999,999 EU is one short of a batch, so nothing is made yet, though the generator already
        // reports itself active.
        assertEquals(0, tile.getTankAmount());
        assertTrue(tile.getActive());
        tile.injectEnergy(ForgeDirection.UP, 1, 512);
        Harness.tick(world, 1);
        // The single extra EU completes the 1,000,000 EU buffer, which becomes the Mk2 yield of 4
        // mB and leaves no energy behind.
        assertEquals(4, tile.getTankAmount());
        assertEquals(0, tile.energy, 0);
        Harness.tick(world, 1);
        // With the buffer empty, the generator goes inactive on the following tick.
        assertFalse(tile.getActive());

        // 7994 mB leaves room for one 4 mB batch but not a second, so one buffer of the 2,000,000
        // EU becomes UU-matter, the other stays stored, and the generator demands nothing more.
        tile.fluidTank.fill(new FluidStack(uu, 7994), true);
        tile.injectEnergy(ForgeDirection.UP, 2_000_000, 512);
        Harness.tick(world, 2);
        assertEquals(7998, tile.getTankAmount());
        assertEquals(0, tile.getDemandedEnergy(), 0);
        assertFalse(tile.getActive());
        tile.fluidTank.drain(4, true);
        // Freeing 4 mB lets the stored buffer convert on the next tick, bringing the tank back to
        // 7998 and the energy to zero.
        Harness.tick(world, 1);
        assertEquals(7998, tile.getTankAmount());
        assertEquals(0, tile.energy, 0);
    }

    @Test
    public void amplifiersAreUsedOneAtATimeAndMultiplyTheEnergyTakenIn() {
        TileMatterGenerator tile = place();
        tile.func_70299_a(0, new ItemStack(ContentIC2.itemCompressedScrapbox, 2));
        Harness.tick(world, 2);
        // Two ticks use only one of the two boxes, because a new box is opened only after the
        // scrap has run out.
        assertEquals(1, tile.func_70301_a(0).field_77994_a);
        assertEquals(405000, tile.scrap);
        tile.injectEnergy(ForgeDirection.UP, 100, 512);
        assertEquals(500, tile.energy, 0);
        // Each amplified EU counts five times: 100 EU become 500 and take 100 from the scrap.
        assertEquals(404900, tile.scrap);

        tile.scrap = 10;
        tile.injectEnergy(ForgeDirection.UP, 100, 512);
        // With only 10 scrap left, 10 EU are amplified to 50 and the other 90 count once: 500 + 50
        // + 90 = 640.
        assertEquals(640, tile.energy, 0);
        Harness.tick(world, 1);
        assertNull(tile.func_70301_a(0));
        // Scrap at 0 lets the next tick open the second box, which leaves the slot empty.
        assertEquals(405000, tile.scrap);

        tile.scrap = 0;
        tile.func_70299_a(0, new ItemStack(new Item()));
        Harness.tick(world, 1);
        // An item that is not a scrapbox is not used up and adds no scrap.
        assertEquals(0, tile.scrap);
    }

    @Test
    public void uuMatterLeavesByPipes() {
        TileMatterGenerator tile = place();
        tile.injectEnergy(ForgeDirection.UP, 1_000_000, 512);
        Harness.tick(world, 1);
        assertTrue(tile.canDrain(ForgeDirection.DOWN, uu));
        assertFalse(tile.canDrain(ForgeDirection.DOWN, new Fluid("water")));
        FluidStack drained = tile.drain(ForgeDirection.DOWN, 10, true);
        assertSame(uu, drained.getFluid());
        // Asking for 10 mB returns only the 4 mB present, which empties the tank.
        assertEquals(4, drained.amount);
        assertEquals(0, tile.getTankAmount());
    }

    @Test
    public void rightClickOpensTheScreenWhoseValuesReachTheClientAndPlacementFacesThePlayer() {
        TileMatterGenerator tile = place();
        tile.injectEnergy(ForgeDirection.UP, 700_000, 512);
        tile.scrap = 100_000;
        tile.fluidTank.fill(new FluidStack(uu, 123), true);
        EntityPlayerMP player = Harness.player(world);
        assertTrue(Harness.rightClick(player, 0, 64, 0));

        TileMatterGenerator client = new TileMatterGeneratorMk2();
        ContainerMatterGenerator clientContainer = new ContainerMatterGenerator(player, client);
        // The values are asserted without a tick, so adding the listener must make the server
        // container send its current values at once; the listener passes them on to the client
        // container.
        player.field_71070_bA.func_75132_a(new ICrafting() {
            public void func_71110_a(Container container, List<ItemStack> stacks) {}
            public void func_71111_a(Container container, int slot, ItemStack stack) {}
            // The window property packet carries the value as a short.
            public void func_71112_a(Container container, int id, int value) {
                clientContainer.func_75137_b(id, (short) value);
            }
        });
        // 700,000 of the 1,000,000 EU buffer shows as 70%.
        assertEquals("70%", client.getProgressAsString());
        // 100,000 is beyond a short's limit of 32,767, so this value can arrive intact only if the
        // container sends it over more than one property.
        assertEquals(100_000, client.scrap);
        assertSame(uu, client.getFluidStackfromTank().getFluid());
        assertEquals(123, client.getTankAmount());

        player.func_70107_b(10, 64, 0);
        player.field_70177_z = 90;
        // Placing with the player at x 10 and yaw 90 sets facing 5; with no placer, the facing
        // falls back to 2.
        Harness.block("blockMatterGeneratorMk2").func_149689_a(world, 0, 64, 0, player, null);
        assertEquals(5, tile.getFacing());
        Harness.block("blockMatterGeneratorMk2").func_149689_a(world, 0, 64, 0, null, null);
        assertEquals(2, tile.getFacing());

        // Drawn from a view that holds no tile at the position: the item icon, facing 3 and inactive.
        Block block = Harness.block("blockMatterGeneratorMk2");
        block.func_149651_a(new TextureMap(0));
        assertSame(block.func_149691_a(3, 0), block.func_149673_e(new World(true), 0, 64, 0, 3));
    }

    @Test
    public void contentFlagsAndYieldsComeFromTheFile() throws Exception {
        Path file = new File(folder.getRoot(), "mwi.cfg").toPath();
        // The @Before start wrote this file. The edits turn Mk3 off, raise the Mk2 yield to 10 and
        // make the Mk4 yield unreadable.
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
                .replace("blockMatterGeneratorMk3: true", "blockMatterGeneratorMk3: false")
                .replace("mk2: 4", "mk2: 10").replace("mk4: 8", "mk4: many");
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
        // Starting again makes the edited file take effect.
        Harness.start(folder.getRoot(), "IC2");

        assertNull(Harness.block("blockMatterGeneratorMk3"));
        TileMatterGenerator tile = place();
        tile.injectEnergy(ForgeDirection.UP, 1_000_000, 512);
        Harness.tick(world, 1);
        assertEquals(10, tile.getTankAmount());
        // The unreadable Mk4 value leaves that yield at 8.
        assertEquals(8, ContentIC2Config.MATTER_GENERATOR_YIELD_MK4);
    }
}
