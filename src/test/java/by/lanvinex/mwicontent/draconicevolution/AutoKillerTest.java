/*
 * Integration tests for the auto killer and its spawners, run on Draconic Evolution content
 * started from a temporary folder. A Mob test entity with a known drop and a known experience
 * value makes the yields countable. Spawners get a soul and an optional core, and a killer nearby
 * turns their mobs into items in its inventory and experience in its tank. Books in the killer's
 * book inventory change that yield. Other tests read back the config section and check right-click
 * handling, drops on breaking, the connection limit, the blacklist, a full output, Thaumcraft-only
 * drops, the experience tank and the gauge sync through the container. The config values changed
 * here are static, so @After resets them to the defaults from the config file.
 */
package by.lanvinex.mwicontent.draconicevolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import by.lanvinex.mwicontent.draconicevolution.inventory.ContainerAutoKiller;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAutoKiller;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAutoKillerSpawner;
import by.lanvinex.mwicontent.draconicevolution.util.FluidTankExperience;
import by.lanvinex.mwintegration.Harness;

import com.brandon3055.draconicevolution.common.ModItems;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.Fluid;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import thaumcraft.common.entities.monster.EntityEldritchCrab;

public class AutoKillerTest {

    private static final Item BOOK = new ItemEnchantedBook();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private WorldServer world;
    private EntityPlayerMP player;

    /** Drops one ender pearl more per Looting level and gives 5 experience. */
    public static class Mob extends EntityLivingBase {
        public Mob(World world) {
            super(world);
        }

        @Override
        protected void func_70628_a(boolean recentlyHit, int looting) {
            // 1 + looting copies, so a kill at looting level n yields n + 1; the counts below rest
            // on this.
            func_70099_a(new ItemStack(Items.field_151079_bi, 1 + looting), 0);
        }

        @Override
        protected int func_70693_a(EntityPlayer player) {
            // 5 per kill, so two kills give the 10 checked in the killer test.
            return 5;
        }
    }

    @Before
    public void start() throws Exception {
        Harness.start(folder.getRoot(), "DraconicEvolution");
        // Registers the names the souls carry, so a soul named "Mob" maps to the Mob class.
        EntityList.field_75625_b.put("Mob", Mob.class);
        EntityList.field_75625_b.put("EnderDragon", EntityDragon.class);
        EntityList.field_75625_b.put("Crab", EntityEldritchCrab.class);
        // The world and the player are made after start, fresh for each test.
        world = new WorldServer();
        player = Harness.player(world);
    }

    @After
    public void restoreConfig() {
        // Back to the defaults in the config file: an empty blacklist, 6 connections, 100 levels
        // and a heart chance of -1; with fluidXP null the tank reports no fluid object.
        ContentDraconicEvolutionConfig.AUTOKILLER_BLACKLISTED_ENTITIES.clear();
        ContentDraconicEvolutionConfig.AUTOKILLER_MAX_CONNECTIONS = 6;
        ContentDraconicEvolutionConfig.AUTOKILLER_XPCONTAINER_LEVELS = 100;
        ContentDraconicEvolutionConfig.AUTOKILLER_ENDERDRAGON_HEART_CHANCE = -1F;
        FluidTankExperience.fluidXP = null;
    }

    private static ItemStack soul(String name) {
        // A soul whose Name tag names the entity to spawn.
        ItemStack soul = new ItemStack(ModItems.mobSoul);
        soul.field_77990_d = new NBTTagCompound();
        soul.field_77990_d.func_74778_a("Name", name);
        return soul;
    }

    private static ItemStack book(Enchantment enchantment, int level) {
        // One stored-enchantment entry, with the enchantment's id and the level both as shorts.
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74777_a("id", (short) enchantment.field_77352_x);
        entry.func_74777_a("lvl", (short) level);
        NBTTagList list = new NBTTagList();
        list.func_74742_a(entry);
        ItemStack book = new ItemStack(BOOK);
        book.field_77990_d = new NBTTagCompound();
        book.field_77990_d.func_74782_a("StoredEnchantments", list);
        return book;
    }

    private void spawner(int x, String mob, Item core) {
        // Places a spawner at (x, 64, 0) with the soul in slot 0 and the core in slot 1; a null
        // core leaves slot 1 empty.
        IInventory inventory = Harness.<TileAutoKillerSpawner>place(world, "blockAutoKillerSpawner", x, 64, 0, 0).getInventory();
        inventory.func_70299_a(0, soul(mob));
        inventory.func_70299_a(1, core == null ? null : new ItemStack(core));
    }

    private boolean rightClickHolding(ItemStack stack) {
        // The stack goes to index 0 of the player's inventory array, which later assertions read
        // back through func_70448_g, before the block at (0, 64, 0) is right-clicked.
        player.field_71071_by.field_70462_a[0] = stack;
        return Harness.rightClick(player, 0, 64, 0);
    }

    private static int count(IInventory inventory, Item item) {
        // Sums the sizes of all stacks of the item over every slot, skipping empty slots; the
        // result is 0 if there are none.
        int count = 0;
        for (int i = 0; i != inventory.func_70302_i_(); i++)
            if (inventory.func_70301_a(i) != null && inventory.func_70301_a(i).func_77973_b() == item)
                count += inventory.func_70301_a(i).field_77994_a;
        return count;
    }

    @Test
    public void configSectionReadsBackWithTheBlacklistAndAtLeastOneLevel() throws Exception {
        File file = new File(folder.getRoot(), "mwi.cfg");
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Two blacklisted names, 2 connections, a heart chance of 0.5, and a negative level count.
        Files.write(file.toPath(), text.replace("blacklisted_entities: []", "blacklisted_entities: [Mob, Bat]")
                .replace("max_connections: 6", "max_connections: 2").replace("drop_chance_dragon_heart: -1.0", "drop_chance_dragon_heart: 0.5")
                .replace("xpcontainer_levels: 100", "xpcontainer_levels: -5").getBytes(StandardCharsets.UTF_8));
        Harness.start(folder.getRoot(), "DraconicEvolution");
        assertEquals(Arrays.asList("Mob", "Bat"), ContentDraconicEvolutionConfig.AUTOKILLER_BLACKLISTED_ENTITIES);
        assertEquals(2, ContentDraconicEvolutionConfig.AUTOKILLER_MAX_CONNECTIONS);
        assertEquals(0.5F, ContentDraconicEvolutionConfig.AUTOKILLER_ENDERDRAGON_HEART_CHANCE, 0F);
        // The -5 levels are read back as 1, the minimum.
        assertEquals(1, ContentDraconicEvolutionConfig.AUTOKILLER_XPCONTAINER_LEVELS);
    }

    @Test
    public void spawnerTakesSoulAndCoreByRightClickSyncsThemAndDropsThemWhenBroken() throws Exception {
        TileAutoKillerSpawner spawner = Harness.place(world, "blockAutoKillerSpawner", 0, 64, 0, 0);
        // An item that is neither a soul nor a core is refused.
        assertFalse(rightClickHolding(new ItemStack(Items.field_151079_bi)));
        assertTrue(rightClickHolding(soul("Mob")));
        // Only one of the two cores is taken, so 1 stays in the hand, and the spawner then reports
        // 2 spawns.
        assertTrue(rightClickHolding(new ItemStack(ModItems.wyvernCore, 2)));
        assertEquals(1, player.field_71071_by.func_70448_g().field_77994_a);
        assertEquals(2, spawner.getSpawnsAmount());

        // The infinity core takes the wyvern core's place and hands it back, and the spawns become
        // 5.
        assertTrue(rightClickHolding(new ItemStack(ContentDraconicEvolution.itemInfinitySpawnerCore)));
        assertSame(ModItems.wyvernCore, player.field_71071_by.func_70448_g().func_77973_b());
        TileAutoKillerSpawner synced = Harness.synced(spawner);
        assertEquals("Mob", synced.getSpawnableEntity());
        assertEquals(5, synced.getSpawnsAmount());
        assertTrue(synced.spawnableEntityObj instanceof Mob);

        // After the break, the world holds two entities, matching the soul and the core.
        world.func_147468_f(0, 64, 0);
        assertEquals(2, world.field_72996_f.size());
    }

    @Test
    public void killerKillsItsSpawnersMobsEverySpawnIntervalWithItsBooks() {
        TileAutoKiller killer = Harness.place(world, "blockAutoKiller", 0, 64, 0, 0);
        // The wyvern spawner is next to the killer, and the coreless one sits two blocks further
        // out.
        spawner(1, "Mob", ModItems.wyvernCore);
        spawner(3, "Mob", null);
        // Kills come every 200 ticks, so nothing has arrived at tick 199.
        Harness.tick(world, 199);
        assertNull(killer.getInventory().func_70301_a(0));
        Harness.tick(world, 1);
        // Two items and 10 experience at tick 200 make two kills of 1 item and 5 experience each,
        // with no books in place yet.
        assertEquals(2, count(killer.getInventory(), Items.field_151079_bi));
        assertEquals(10, killer.getExperienceContainer().getFluidAmount());

        // Two books of one enchantment and one of another, all at level 2.
        killer.getBooksInventory().func_70299_a(0, book(Enchantment.field_77338_j, 2));
        killer.getBooksInventory().func_70299_a(1, book(Enchantment.field_77338_j, 2));
        killer.getBooksInventory().func_70299_a(2, book(Enchantment.field_77335_o, 2));
        Harness.tick(world, 140);
        // Six more items by tick 340; the expected count is written as 2 kills of 3 items each,
        // where 3 = 1 + 2.
        assertEquals(2 + 2 * 3, count(killer.getInventory(), Items.field_151079_bi));
    }

    @Test
    public void killerGetsNothingFromASpawnerBrokenBeforeItsNextSelfcheck() {
        TileAutoKiller killer = Harness.place(world, "blockAutoKiller", 0, 64, 0, 0);
        spawner(1, "Mob", ModItems.wyvernCore);
        spawner(-1, "Mob", null);
        // The wyvern spawner is broken one tick before the kill.
        Harness.tick(world, 199);
        world.func_147468_f(1, 64, 0);
        Harness.tick(world, 1);
        // Only the coreless spawner's single kill is counted; the broken spawner gives nothing.
        assertEquals(1, count(killer.getInventory(), Items.field_151079_bi));
    }

    @Test
    public void killerKeepsToItsConnectionsBlacklistTankAndOutputAndAddsTheDragonHeart() {
        // One connection and a one-level tank for this test.
        ContentDraconicEvolutionConfig.AUTOKILLER_MAX_CONNECTIONS = 1;
        ContentDraconicEvolutionConfig.AUTOKILLER_XPCONTAINER_LEVELS = 1;
        TileAutoKiller killer = Harness.place(world, "blockAutoKiller", 0, 64, 0, 0);
        // The dragon spawner is placed first, at x = -1.
        spawner(-1, "EnderDragon", null);
        spawner(1, "Mob", null);
        // The chance of -1 gives no heart in the first 200 ticks; the chance is then raised to 1
        // for the next 200.
        Harness.tick(world, 200);
        ContentDraconicEvolutionConfig.AUTOKILLER_ENDERDRAGON_HEART_CHANCE = 1F;
        Harness.tick(world, 200);
        // One heart and no Mob drops: the single connection went to the dragon spawner, not to the
        // Mob one.
        assertEquals(1, count(killer.getInventory(), ModItems.dragonHeart));
        assertEquals(0, count(killer.getInventory(), Items.field_151079_bi));

        ContentDraconicEvolutionConfig.AUTOKILLER_BLACKLISTED_ENTITIES.add("EnderDragon");
        ContentDraconicEvolutionConfig.AUTOKILLER_MAX_CONNECTIONS = 6;
        // Slots 1 to 53 are each set to 16 items before the run.
        for (int i = 1; i != 54; i++)
            killer.getInventory().func_70299_a(i, new ItemStack(Items.field_151079_bi, 16));
        killer.getBooksInventory().func_70299_a(0, book(Enchantment.field_77338_j, 20));
        Harness.tick(world, 300);
        assertEquals(1, count(killer.getInventory(), ModItems.dragonHeart));
        // After 300 ticks with a level-20 book, the count is still 53 x 16 = 848 and the heart
        // count is unchanged, and the tank sits at exactly one level's worth.
        assertEquals(53 * 16, count(killer.getInventory(), Items.field_151079_bi));
        assertEquals(FluidTankExperience.getExperienceForLevels(1), killer.getExperienceContainer().getFluidAmount());
    }

    @Test
    public void killerAddsThaumcraftDropsOnlyWithThaumcraftLoaded() throws Exception {
        for (boolean thaumcraft : new boolean[] {false, true}) {
            // The second pass restarts with Thaumcraft loaded as well.
            if (thaumcraft)
                Harness.start(folder.getRoot(), "DraconicEvolution", "Thaumcraft");
            TileAutoKiller killer = Harness.place(world, "blockAutoKiller", 0, 64, 0, 0);
            spawner(1, "Crab", null);
            killer.getBooksInventory().func_70299_a(0, book(Enchantment.field_77335_o, 5));
            Harness.tick(world, 200);
            // The crab's single item appears only in the pass with Thaumcraft loaded.
            assertEquals(thaumcraft ? 1 : 0, count(killer.getInventory(), Items.field_151079_bi));
            // The killer is broken so that the next pass places a fresh one.
            world.func_147468_f(0, 64, 0);
        }
    }

    @Test
    public void experienceTankAddsDrainsSavesAndLoadsWithOrWithoutXpJuice() throws Exception {
        TileAutoKiller killer = Harness.place(world, "blockAutoKiller", 0, 64, 0, 0);
        FluidTankExperience tank = killer.getExperienceContainer();
        // Adding and draining both return the amount moved.
        assertEquals(30, tank.addExperience(30));
        assertEquals(10, tank.drainExperience(10));
        // With no fluidXP set, the tank reports no fluid even while it holds 20.
        assertNull(tank.getFluid());
        assertEquals(20, Harness.synced(killer).getExperienceContainer().getFluidAmount());
        // Asking for 50 when 20 remain drains 20; adding Integer.MAX_VALUE / 2 to the empty tank
        // fills it only to capacity and returns that capacity.
        assertEquals(20, tank.drainExperience(50));
        assertEquals(tank.getCapacity(), tank.addExperience(Integer.MAX_VALUE / 2));

        // Once fluidXP is set, the contents show up as that fluid.
        FluidTankExperience.fluidXP = new Fluid("xpjuice");
        assertSame(FluidTankExperience.fluidXP, tank.getFluid().getFluid());
        ContentDraconicEvolutionConfig.AUTOKILLER_XPCONTAINER_LEVELS = 1;
        // With the config cut to one level, the synced copy holds 17.
        assertEquals(17, Harness.synced(killer).getExperienceContainer().getFluidAmount());
    }

    @Test
    public void rightClickOpensTheKillerScreenWhoseGaugeGetsTheExperienceThroughTheContainer() throws Exception {
        // 200 levels, so the tank can take the 40000 added below.
        ContentDraconicEvolutionConfig.AUTOKILLER_XPCONTAINER_LEVELS = 200;
        TileAutoKiller killer = Harness.place(world, "blockAutoKiller", 0, 64, 0, 0);
        assertTrue(Harness.rightClick(player, 0, 64, 0));
        ContainerAutoKiller container = (ContainerAutoKiller) player.field_71070_bA;
        TileAutoKiller screenTile = Harness.synced(killer);
        ContainerAutoKiller screenContainer = new ContainerAutoKiller(player, screenTile);
        // The listener forwards each progress update, cast to short, to a container built on the
        // synced tile.
        container.func_75132_a(new ICrafting() {
            public void func_71110_a(Container container, List<ItemStack> stacks) {}
            public void func_71111_a(Container container, int slot, ItemStack stack) {}
            public void func_71112_a(Container container, int id, int value) {
                screenContainer.func_75137_b(id, (short) value);
            }
        });
        killer.getExperienceContainer().addExperience(40000);
        // Every value crosses the short cast, and 40000 is above Short.MAX_VALUE (32767), yet the
        // screen tile must end with exactly 40000.
        container.func_75142_b();
        assertEquals(40000, screenTile.getExperienceContainer().getFluidAmount());
    }
}
