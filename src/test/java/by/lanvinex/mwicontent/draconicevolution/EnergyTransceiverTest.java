/*
 * Checks an energy transceiver block that takes in RF and hands IC2 EU to a sink. The first test
 * shows that the block is registered only when IC2 is loaded, that it faces the side it was placed
 * against, and that it feeds only the sink it is mounted on. The second test checks the RF-to-EU
 * rate after ContentConfig.ENERGY_RF_PER_EU is changed. Sink is a small IC2 sink that adds up
 * every EU injected into it.
 */
package by.lanvinex.mwicontent.draconicevolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import by.lanvinex.mwicontent.draconicevolution.tile.TileAdvEnergyRelay;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAdvEnergyTransceiver;
import by.lanvinex.mwintegration.Harness;
import by.lanvinex.mwintegration.common.ContentConfig;

import ic2.api.energy.tile.IEnergySink;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EnergyTransceiverTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Takes up to its demand in EU. */
    public static class Sink extends TileEntity implements IEnergySink {
        double demand = 10;
        double received;

        /**
         * Demand shrinks as energy arrives, so the sink stops asking once it holds its demand;
         * raising demand later opens it again.
         */
        public double getDemandedEnergy() {
            return demand - received;
        }

        public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
            received += amount;
            // Returning 0 reports that none of the offered amount was left over.
            return 0;
        }
    }

    @After
    public void restoreConfig() {
        // The rate is a shared static and the second test sets it to 3, so it is put back before
        // later tests run.
        ContentConfig.ENERGY_RF_PER_EU = 4F;
    }

    private static Sink sink(WorldServer world, int x, int z) {
        Sink sink = new Sink();
        world.func_147455_a(x, 64, z, sink);
        return sink;
    }

    @Test
    public void transceiverComesWithIc2FacesTheClickedSideAndHandsTheSinkItIsMountedOnEu() throws Exception {
        Harness.start(folder.getRoot(), "DraconicEvolution");
        // With only DraconicEvolution loaded the transceiver block is not registered; the restart
        // with IC2 added brings it in.
        assertNull(Harness.block("blockEnergyTransceiver"));
        Harness.start(folder.getRoot(), "DraconicEvolution", "IC2");
        WorldServer world = new WorldServer();
        ItemBlock item = (ItemBlock) Item.func_150898_a(Harness.block("blockEnergyTransceiver"));
        item.placeBlockAt(new ItemStack(item, 1, 1), Harness.player(world), world, 0, 64, 0, 3, 0.5F, 0.5F, 0.5F, 1);
        TileAdvEnergyTransceiver transceiver = (TileAdvEnergyTransceiver) world.func_147438_o(0, 64, 0);
        assertEquals(3, transceiver.facing);

        // The face points to direction 3, toward z +1, so the sink at z -1 sits behind the
        // transceiver and the one at z 1 sits in front of it.
        Sink mounted = sink(world, 0, -1);
        Sink front = sink(world, 0, 1);
        transceiver.receiveEnergy(ForgeDirection.UNKNOWN, 100, false);
        Harness.tick(world, 1);
        assertEquals(10, mounted.received, 0);
        assertEquals(0, front.received, 0);
        // At 4 RF per EU, the 10 EU delivered cost 40 RF, which leaves 100 - 40 = 60.
        assertEquals(60, transceiver.extractEnergy(ForgeDirection.UNKNOWN, Integer.MAX_VALUE, true));
        mounted.demand = 100;
        Harness.tick(world, 1);
        // Raising demand to 100 lets the sink take 15 EU more, costing 60 RF and using up the 60
        // that were left.
        assertEquals(25, mounted.received, 0);
        assertEquals(0, transceiver.extractEnergy(ForgeDirection.UNKNOWN, Integer.MAX_VALUE, true));

        // Metadata 0 places a relay rather than a transceiver; given the same 100 RF, it sends no
        // EU to the sink beside it.
        item.placeBlockAt(new ItemStack(item, 1, 0), Harness.player(world), world, 5, 64, 0, 3, 0.5F, 0.5F, 0.5F, 0);
        ((TileAdvEnergyRelay) world.func_147438_o(5, 64, 0)).receiveEnergy(ForgeDirection.UNKNOWN, 100, false);
        Sink besideRelay = sink(world, 5, 1);
        Harness.tick(world, 1);
        assertEquals(0, besideRelay.received, 0);
    }

    @Test
    public void transceiverTakesTheRfTheEuItHandsIsWorthWithNothingCountedTwice() throws Exception {
        Harness.start(folder.getRoot(), "DraconicEvolution", "IC2");
        ContentConfig.ENERGY_RF_PER_EU = 3F;
        WorldServer world = new WorldServer();
        ItemBlock item = (ItemBlock) Item.func_150898_a(Harness.block("blockEnergyTransceiver"));
        item.placeBlockAt(new ItemStack(item, 1, 1), Harness.player(world), world, 0, 64, 0, 3, 0.5F, 0.5F, 0.5F, 1);
        TileAdvEnergyTransceiver transceiver = (TileAdvEnergyTransceiver) world.func_147438_o(0, 64, 0);
        Sink mounted = sink(world, 0, -1);
        mounted.demand = 1000;
        for (int i = 0; i != 30; i++) {
            transceiver.receiveEnergy(ForgeDirection.UNKNOWN, 10, false);
            Harness.tick(world, 1);
        }
        // Thirty ticks of 10 RF give 300 RF, which at 3 RF per EU is exactly 100 EU; the demand of
        // 1000 never limits it.
        assertEquals(100, mounted.received, 1E-9);
    }
}
