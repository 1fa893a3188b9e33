/*
 * Integration tests that start the mod through Harness with AE2, and with Avaritia for the
 * unpacker, then place the mod's AE2 blocks in a server world and drive them by world and grid
 * ticks. They cover the pattern provider finishing and accepting jobs, the extended drive lending
 * its cells only while powered and syncing its state to a client copy, the cobblestone duplicator
 * filling a cell, the cluster unpacker feeding the network at a tick rate that follows its
 * workload, and crafting storage and co-processor values by metadata.
 */
package by.lanvinex.mwicontent.ae2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import appeng.api.config.Actionable;
import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.items.storage.ItemBasicStorageCell;
import appeng.me.storage.CellInventory;
import appeng.util.item.AEItemStack;

import by.lanvinex.mwicontent.ae2.container.ContainerClusterUnpacker;
import by.lanvinex.mwicontent.ae2.container.ContainerCobblestoneDuplicator;
import by.lanvinex.mwicontent.ae2.tile.TileClusterUnpacker;
import by.lanvinex.mwicontent.ae2.tile.TileCobblestoneDuplicator;
import by.lanvinex.mwicontent.ae2.tile.TileCraftingAcceleratorTier1;
import by.lanvinex.mwicontent.ae2.tile.TileCraftingAcceleratorTier2;
import by.lanvinex.mwicontent.ae2.tile.TileCraftingStorage;
import by.lanvinex.mwicontent.ae2.tile.TileDriveExtended;
import by.lanvinex.mwicontent.ae2.tile.patternproviders.TilePatternProvider;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsSimple;
import by.lanvinex.mwintegration.Harness;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import fox.spiteful.avaritia.items.ItemMatterCluster;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AE2TilesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static long held(IMEInventory<IAEItemStack> inv, ItemStack stack) {
        // A simulated extract of Long.MAX_VALUE leaves the inventory unchanged and returns the
        // whole amount held, or null, counted as 0, when there is none.
        IAEItemStack got = inv.extractItems(AEItemStack.create(stack).setStackSize(Long.MAX_VALUE), Actionable.SIMULATE, null);
        return got == null ? 0 : got.getStackSize();
    }

    /** Starts AE2 with the blocks that are off by default (duplicator, crafting storage, co-processors) switched on in the config. */
    private void startWithAllBlocks() throws Exception {
        File config = folder.getRoot();
        // The first start writes mwi.cfg with its defaults, including the three keys below set to
        // false.
        Harness.start(config, "appliedenergistics2");
        File file = new File(config, "mwi.cfg");
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        for (String name : Arrays.asList("blockCobblestoneDuplicator", "blockCraftingStorage", "blockCraftingAccelerator"))
            text = text.replace(name + ": false", name + ": true");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Harness.start(config, "appliedenergistics2");
    }

    @Test
    public void patternProviderTicksThroughTheGridAndHandsItsOutputsToTheNetwork() throws Exception {
        Harness.start(folder.getRoot(), "appliedenergistics2");
        WorldServer world = new WorldServer();
        TilePatternProvider provider = Harness.place(world, "blockPatternProviderCrystalCharger", 0, 64, 0, 0);
        // Loaded as working on pattern 0: it finishes that job on its first grid tick.
        NBTTagCompound saved = new NBTTagCompound();
        provider.func_145841_b(saved);
        // The keys are written into the saved NBT and loaded back, so the provider starts mid-job
        // on pattern 0 without a real push.
        saved.func_74757_a("ppIsW", true);
        saved.func_74768_a("ppIdx", 0);
        provider.func_145839_a(saved);
        Harness.tick(world, 20);
        // The provider's first registered pattern; its first output is what the job hands to the
        // network.
        ICraftingPatternDetails pattern = provider.getProxy().getCrafting().craftingMethods.keySet().iterator().next();
        IMEInventory<IAEItemStack> network = provider.getProxy().getStorage().getItemInventory();
        ItemStack charged = pattern.getOutputs()[0].getItemStack();
        // One finished job puts 16 charged items in the network; the second push below brings the
        // total to 32.
        assertEquals(16, held(network, charged));
        assertFalse(provider.isBusy());

        // Idle it sleeps; a push wakes it, a second push while awake is refused, and a foreign pattern never fits.
        assertTrue(provider.pushPattern(pattern, null));
        // Refused because the first push made the provider busy.
        assertFalse(provider.pushPattern(pattern, null));
        assertTrue(provider.isBusy());
        Harness.tick(world, 20);
        assertEquals(32, held(network, charged));
        assertFalse(provider.isBusy());
        // A pattern whose supplier gives null does not belong to this provider and is refused even
        // while it is idle.
        assertFalse(provider.pushPattern(new PatternDetailsSimple(false, () -> null), null));
    }

    @Test
    public void extendedDriveGivesItsCellsToThePoweredNetworkAndSyncsCellAndPowerState() throws Exception {
        Harness.start(folder.getRoot(), "appliedenergistics2");
        WorldServer world = new WorldServer();
        TileDriveExtended drive = Harness.place(world, "blockDriveExtended", 0, 64, 0, 0);
        Harness.tick(world, 1);
        ItemStack cell = new ItemStack(new ItemBasicStorageCell(0.5));
        // The cell goes into slot 23, which the status checks below read.
        drive.func_70299_a(23, cell);
        ItemStack cobble = new ItemStack(Blocks.field_150347_e, 1);

        // Unpowered: no cells for the network, so items go elsewhere.
        assertTrue(drive.getCellArray(StorageChannel.ITEMS).isEmpty());
        drive.getProxy().getStorage().getItemInventory().injectItems(AEItemStack.create(cobble).setStackSize(5), Actionable.MODULATE, null);
        // 5 cobblestone were offered to the network, but the cell holds none.
        assertEquals(0, held(new CellInventory(cell, null), cobble));

        // 50 AE at 2.5 AE per tick (2.0 + the cell's 0.5) lasts 20 ticks; the drive shows the power going
        // off at once, before its next refresh every 10 ticks.
        drive.getProxy().getEnergy().injectPower(50, Actionable.MODULATE);
        drive.getProxy().getStorage().getItemInventory().injectItems(AEItemStack.create(cobble).setStackSize(100), Actionable.MODULATE, null);
        // Once powered, all 100 go into the cell.
        assertEquals(100, held(new CellInventory(cell, null), cobble));
        Harness.tick(world, 10);
        // The blink and the first client copy come after 10 ticks, inside the 20 ticks the power
        // lasts.
        drive.blinkCell(23);
        TileDriveExtended powered = clientOf(drive);
        // After 10 + 15 = 25 ticks the 50 AE is used up, so this copy sees the drive without
        // power.
        Harness.tick(world, 15);
        TileDriveExtended unpowered = clientOf(drive);
        // The client getters are read with the FML side set to CLIENT, and finally sets it back to
        // SERVER so a failed assert cannot leave later code on the client side.
        FMLCommonHandler.instance().side = Side.CLIENT;
        try {
            assertTrue(powered.isPowered());
            // Slot 23 holds a cell and reads 1, empty slot 22 reads 0; after power is lost the
            // status stays 1 but the blink is gone.
            assertEquals(1, powered.getCellStatus(23));
            assertEquals(0, powered.getCellStatus(22));
            assertTrue(powered.isCellBlinking(23));
            assertFalse(unpowered.isPowered());
            assertEquals(1, unpowered.getCellStatus(23));
            assertFalse(unpowered.isCellBlinking(23));
        } finally {
            FMLCommonHandler.instance().side = Side.SERVER;
        }

        // The priority and the cell with its 100 cobblestone both survive NBT save and load.
        drive.setPriority(7);
        NBTTagCompound saved = new NBTTagCompound();
        drive.func_145841_b(saved);
        TileDriveExtended loaded = new TileDriveExtended();
        loaded.func_145839_a(saved);
        assertEquals(7, loaded.getPriority());
        assertEquals(100, held(new CellInventory(loaded.func_70301_a(23), null), cobble));
    }

    private static TileDriveExtended clientOf(TileDriveExtended drive) {
        TileDriveExtended client = new TileDriveExtended();
        // The copy gets its own world before the packet is applied.
        client.func_145834_a(new World(true));
        client.onDataPacket(null, (S35PacketUpdateTileEntity) drive.func_145844_m());
        return client;
    }

    @Test
    public void cobblestoneDuplicatorFillsACellPutInItsSlot() throws Exception {
        startWithAllBlocks();
        WorldServer world = new WorldServer();
        TileCobblestoneDuplicator duplicator = Harness.place(world, "blockCobblestoneDuplicator", 0, 64, 0, 0);
        EntityPlayerMP player = Harness.player(world);
        assertTrue(Harness.rightClick(player, 0, 64, 0));
        assertTrue(player.field_71070_bA instanceof ContainerCobblestoneDuplicator);

        ItemStack cell = new ItemStack(new ItemBasicStorageCell(0.5));
        duplicator.getInventory().func_70299_a(0, cell);
        // Setting the slot is enough: the cell is full when read, with no tick in between.
        assertEquals(2305843009213693951L, held(new CellInventory(cell, null), new ItemStack(Blocks.field_150347_e)));
        // Not a cell: left as it is.
        ItemStack stone = new ItemStack(Blocks.field_150348_b);
        duplicator.getInventory().func_70299_a(0, stone);
        // Stone gets no NBT tag, so an item that is not a cell is left as it is.
        assertNull(stone.func_77978_p());
    }

    @Test
    public void clusterUnpackerEmptiesOneClusterPerTickIntoTheNetwork() throws Exception {
        Harness.start(folder.getRoot(), "appliedenergistics2", "Avaritia");
        WorldServer world = new WorldServer();
        TileClusterUnpacker unpacker = Harness.place(world, "blockClusterUnpacker", 0, 64, 0, 0);
        Harness.tick(world, 1);
        EntityPlayerMP player = Harness.player(world);
        assertTrue(Harness.rightClick(player, 0, 64, 0));
        assertTrue(player.field_71070_bA instanceof ContainerClusterUnpacker);

        ItemMatterCluster item = new ItemMatterCluster();
        // Two identical clusters, in slots 0 and 5, each holding 300 cobblestone and 7 stone.
        for (int slot : new int[] {0, 5}) {
            ItemStack cluster = new ItemStack(item);
            ItemMatterCluster.setClusterData(cluster, Arrays.asList(new ItemStack(Blocks.field_150347_e, 300), new ItemStack(Blocks.field_150348_b, 7)));
            unpacker.func_70299_a(slot, cluster);
        }
        // Through the grid: one cluster on the first tick, which comes within the slowest rate.
        Harness.tick(world, ContentAE2Config.CLUSTER_UNPACKER_TICKRATE_MAX);
        // Slot 0 is emptied first and slot 5 is left for later.
        assertNull(unpacker.func_70301_a(0));
        assertTrue(unpacker.func_70301_a(5) != null);
        IMEInventory<IAEItemStack> network = unpacker.getProxy().getStorage().getItemInventory();
        // Only the first cluster has been unpacked: 300 cobblestone.
        assertEquals(300, held(network, new ItemStack(Blocks.field_150347_e)));
        // Faster while there is work, back to the slowest rate without.
        IGridNode node = unpacker.getProxy().getNode();
        assertEquals(ContentAE2Config.CLUSTER_UNPACKER_TICKRATE_MIN, unpacker.getTickingRequest(node).minTickRate);
        assertEquals(ContentAE2Config.CLUSTER_UNPACKER_TICKRATE_MAX, unpacker.getTickingRequest(node).maxTickRate);
        // Ticking by hand unpacks the second cluster and asks for a faster rate; stone is now 7 +
        // 7 = 14.
        assertEquals(TickRateModulation.FASTER, unpacker.tickingRequest(node, 1));
        assertNull(unpacker.func_70301_a(5));
        assertEquals(14, held(network, new ItemStack(Blocks.field_150348_b)));
        // With no clusters left it reports IDLE.
        assertEquals(TickRateModulation.IDLE, unpacker.tickingRequest(node, 1));
    }

    @Test
    public void craftingStorageBytesAndCoProcessorsFollowTheMetadata() throws Exception {
        startWithAllBlocks();
        WorldServer world = new WorldServer();
        // Expected values for metadata 0 to 3; the storage bytes grow fourfold per step, for
        // example 262144 × 4 = 1048576.
        long[] bytes = {262144, 1048576, 4194304, 16777216};
        int[] tier1 = {4, 16, 64, 256};
        int[] tier2 = {1024, 4096, 999999, 1024};
        for (int meta = 0; meta < 4; meta++) {
            assertEquals(bytes[meta], Harness.<TileCraftingStorage>place(world, "blockCraftingStorage", meta, 64, 0, meta).getStorageBytes());
            assertEquals(tier1[meta], Harness.<TileCraftingAcceleratorTier1>place(world, "blockCraftingAcceleratorTier1", meta, 65, 0, meta).acceleratorValue());
            assertEquals(tier2[meta], Harness.<TileCraftingAcceleratorTier2>place(world, "blockCraftingAcceleratorTier2", meta, 66, 0, meta).acceleratorValue());
        }
        // Tiles built directly, without being placed in the world, read 0 for both values.
        assertEquals(0, new TileCraftingStorage().getStorageBytes());
        assertEquals(0, new TileCraftingAcceleratorTier1().acceleratorValue());
    }
}
