/*
 * Integration tests for the assembler tiles, run in a Harness-started world with AE2, Avaritia,
 * Botania, IC2, Thaumcraft and thaumicenergistics loaded. Each test registers its recipes in the
 * global registries of those libraries. It then places assemblers into one WorldServer and powers
 * their grids through powered(). Encoded patterns are built by hand as NBT and set into slot 0.
 * The test pushes a job, ticks the world, and reads the crafted items back from the tile's own
 * grid storage through stored(). Two static config flags are switched on before each test and back
 * off after it.
 */
package by.lanvinex.mwicontent.ae2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import appeng.api.config.Actionable;
import appeng.api.config.PowerMultiplier;
import appeng.api.implementations.ICraftingPatternItem;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.storage.data.IAEItemStack;
import appeng.container.ContainerNull;
import appeng.items.misc.ItemEncodedPattern;
import appeng.tile.grid.AENetworkInvTile;
import appeng.util.item.AEItemStack;

import by.lanvinex.mwicontent.ae2.container.ContainerAdvMolecularAssembler;
import by.lanvinex.mwicontent.ae2.container.ContainerMagicalAssembler;
import by.lanvinex.mwicontent.ae2.container.ContainerThaumicAssembler;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileAdvMolecularAssemblerExtCrafting;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssemblerRunicAltar;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMolecularAssemblerMark1;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileReplicationAssembler;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileThaumicAssembler;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsMagical;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsMatter;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsThaumic;
import by.lanvinex.mwintegration.Harness;

import fox.spiteful.avaritia.crafting.ExtremeCraftingManager;

import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;
import ic2.core.uu.UuIndex;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.crafting.CrucibleRecipe;
import thaumcraft.api.crafting.InfusionRecipe;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.recipe.RecipeRuneAltar;

public class AssemblerTest {

    /**
     * JUnit makes and deletes this folder around each test, so Harness.start gets a fresh root
     * every time.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * JUnit 4 creates a new instance of the class for each test, so every test gets its own world.
     */
    private final WorldServer world = new WorldServer();
    /**
     * These are fresh Item objects per test. Recipes registered in one test therefore never match
     * items in another, even though the registries are global and keep filling up.
     */
    private final Item a = new Item(), b = new Item(), result = new Item();

    @Before
    public void start() throws Exception {
        // Both flags are set before Harness.start runs, and restore() sets them back to false.
        ContentAE2Config.ENABLE_blockMagicalAssemblerRunicAltar = ContentAE2Config.ENABLE_itemCraftingPatternMagical = true;
        Harness.start(folder.getRoot(), "appliedenergistics2", "Avaritia", "Botania", "IC2", "Thaumcraft", "thaumicenergistics");
    }

    @After
    public void restore() {
        // The flags are static, so they would outlive this instance and stay on for any later test
        // class unless reset here.
        ContentAE2Config.ENABLE_blockMagicalAssemblerRunicAltar = ContentAE2Config.ENABLE_itemCraftingPatternMagical = false;
    }

    /** Places the block, lets its tile join its own grid and powers that grid. */
    private <T extends AENetworkInvTile> T powered(String name, int x) throws Exception {
        // Places the block named by name at (x, 64, 0) and returns its tile, cast to the caller's
        // type.
        T tile = Harness.place(world, name, x, 64, 0, 0);
        Harness.tick(world, 1);
        // MODULATE really stores the energy. 1e9 is far more than any test here uses, unless a
        // test drains it on purpose.
        tile.getProxy().getEnergy().injectPower(1e9, Actionable.MODULATE);
        return tile;
    }

    /**
     * Writes one compound per input into an "in" list, in order. A null input becomes an empty
     * compound, so slot positions are kept: a, null, null, a puts a at indexes 0 and 3, the first
     * column of a 3x3 grid. The damage value picks the pattern's kind; the tests use 1 for runic
     * altar and infusion patterns and 0 for alchemy and extreme patterns.
     */
    private static ItemStack pattern(Item item, int damage, ItemStack... in) {
        NBTTagList list = new NBTTagList();
        for (ItemStack stack : in) list.func_74742_a(stack == null ? new NBTTagCompound() : stack.func_77955_b(new NBTTagCompound()));
        ItemStack pattern = new ItemStack(item, 1, damage);
        pattern.func_77982_d(new NBTTagCompound());
        pattern.func_77978_p().func_74782_a("in", list);
        return pattern;
    }

    /** A plain AE2 pattern: two a in the first column give four result. */
    private ItemStack aePattern(boolean crafting) {
        ItemStack pattern = pattern(new ItemEncodedPattern(), 0, new ItemStack(a), null, null, new ItemStack(a));
        // pattern() is reused here only to produce a one-entry compound list holding four result.
        // That list is read back with tag type 10 (compound) and stored as "out".
        pattern.func_77978_p().func_74782_a("out", pattern(result, 0, new ItemStack(result, 4)).func_77978_p().func_150295_c("in", 10));
        // True makes a crafting pattern and false a processing one; a molecular assembler offers
        // only the former.
        pattern.func_77978_p().func_74757_a("crafting", crafting);
        return pattern;
    }

    /**
     * A replication pattern carries a single stack under "rS" and no "in" list.
     */
    private ItemStack replicationPattern(ItemStack recipe) {
        ItemStack pattern = new ItemStack(ContentAE2.itemCraftingPatternReplication);
        pattern.func_77982_d(new NBTTagCompound());
        pattern.func_77978_p().func_74782_a("rS", recipe.func_77955_b(new NBTTagCompound()));
        return pattern;
    }

    private ICraftingPatternDetails details(ItemStack pattern) {
        // Returns null when the item cannot turn the stack into a pattern, as the replication case
        // without a UU cost shows.
        return ((ICraftingPatternItem) pattern.func_77973_b()).getPatternForItem(pattern, world);
    }

    private static ICraftingPatternDetails option(AENetworkInvTile tile) throws Exception {
        // Takes the first key of the tile's grid-wide crafting methods. This is only meaningful
        // when one option exists, which the callers arrange or assert.
        return tile.getProxy().getCrafting().craftingMethods.keySet().iterator().next();
    }

    private long stored(AENetworkInvTile tile) throws Exception {
        // The lookup uses a one-item stack; only the stored size is read. No entry means nothing
        // was crafted, so 0 is returned.
        IAEItemStack found = tile.getProxy().getStorage().getItemInventory().getStorageList().findPrecise(AEItemStack.create(new ItemStack(result)));
        return found == null ? 0 : found.getStackSize();
    }

    @Test
    public void rightClickOpensTheAssemblerScreens() {
        String[] blocks = {"blockAdvMolecularAssemblerMk1", "blockMagicalAssemblerRunicAltar", "blockThaumicAlchemyAssembler"};
        Class<?>[] containers = {ContainerAdvMolecularAssembler.class, ContainerMagicalAssembler.class, ContainerThaumicAssembler.class};
        // The three blocks sit at x = 0, 1 and 2, so index i is also the x that gets
        // right-clicked.
        for (int i = 0; i < blocks.length; i++) Harness.place(world, blocks[i], i, 64, 0, 0);
        Harness.tick(world, 1);
        EntityPlayerMP player = Harness.player(world);
        for (int i = 0; i < blocks.length; i++) {
            assertTrue(Harness.rightClick(player, i, 64, 0));
            // field_71070_bA is the player's open container; each block must open its own
            // container class.
            assertTrue(containers[i].isInstance(player.field_71070_bA));
        }
    }

    @Test
    public void patternsInTheSlotsBecomeCraftingOptions() throws Exception {
        // Without these registrations the magical and thaumic patterns below would not decode into
        // a crafting option.
        BotaniaAPI.runeAltarRecipes.add(new RecipeRuneAltar(new ItemStack(result), 5000, new ItemStack(a), new ItemStack(b)));
        ThaumcraftApi.getCraftingRecipes().add(new InfusionRecipe("R", new ItemStack(result), 0, new AspectList(), new ItemStack(a), new ItemStack[] {new ItemStack(b)}));
        TileMolecularAssemblerMark1 mk1 = powered("blockAdvMolecularAssemblerMk1", 0);
        TileMagicalAssemblerRunicAltar runic = powered("blockMagicalAssemblerRunicAltar", 1);
        TileThaumicAssembler infusion = powered("blockThaumicAssembler", 2);

        // a processing pattern is no crafting option of a molecular assembler
        mk1.func_70299_a(0, aePattern(true));
        // Slot 1 gets the processing variant. The single option asserted below shows that only the
        // crafting pattern in slot 0 counts.
        mk1.func_70299_a(1, aePattern(false));
        runic.func_70299_a(0, pattern(ContentAE2.itemCraftingPatternMagical, 1, new ItemStack(a), new ItemStack(b)));
        infusion.func_70299_a(0, pattern(ContentAE2.itemCraftingPatternThaumic, 1, new ItemStack(a), new ItemStack(b)));
        for (AENetworkInvTile tile : new AENetworkInvTile[] {mk1, runic, infusion}) {
            assertEquals(1, tile.getProxy().getCrafting().craftingMethods.size());
            // The tile itself is the provider listed for its own option.
            assertEquals(tile, tile.getProxy().getCrafting().craftingMethods.get(option(tile)).get(0));
        }
        assertTrue(option(mk1).isCraftable());

        // Clearing the slot removes the option right away, with no tick between.
        mk1.func_70299_a(0, null);
        assertTrue(mk1.getProxy().getCrafting().craftingMethods.isEmpty());
    }

    @Test
    public void molecularAssemblerCraftsThePushedJobInCyclesWhilePowered() throws Exception {
        // Placed without powered(), so the first pushes run on an unpowered grid.
        TileMolecularAssemblerMark1 mk1 = Harness.place(world, "blockAdvMolecularAssemblerMk1", 0, 64, 0, 0);
        Harness.tick(world, 1);
        // Inputs go in slots 0 and 3, where the pattern's a inputs are. 1200 of each gives 1200
        // crafts of four result, 4800 in all.
        InventoryCrafting table = new InventoryCrafting(new ContainerNull(), 3, 3);
        table.func_70299_a(0, new ItemStack(a, 1200));
        table.func_70299_a(3, new ItemStack(a, 1200));
        ICraftingPatternDetails details = details(aePattern(true));
        // The return codes pinned here are: 8 with no pattern in the slot, 4 with the pattern but
        // no power, 2 for a processing pattern, 0 for an accepted job and 6 while a job is already
        // running.
        assertEquals(8, mk1.pushPattern(details, table));
        mk1.func_70299_a(0, aePattern(true));
        assertEquals(4, mk1.pushPattern(details, table));
        mk1.getProxy().getEnergy().injectPower(1e9, Actionable.MODULATE);
        assertEquals(2, mk1.pushPattern(details(aePattern(false)), table));
        assertEquals(0, mk1.pushPattern(option(mk1), table));
        assertEquals(6, mk1.pushPattern(option(mk1), table));

        // 1200 crafts at 500 a cycle, every ASSEMBLER_TICKRATE ticks, none while unpowered
        Harness.tick(world, 9);
        assertEquals(0, stored(mk1));
        Harness.tick(world, 1);
        assertEquals(2000, stored(mk1));
        // Extracting 1e12 empties the grid, so the next ten ticks add nothing.
        mk1.getProxy().getEnergy().extractAEPower(1e12, Actionable.MODULATE, PowerMultiplier.CONFIG);
        Harness.tick(world, 10);
        assertEquals(2000, stored(mk1));
        mk1.getProxy().getEnergy().injectPower(1e9, Actionable.MODULATE);
        Harness.tick(world, 10);
        assertEquals(4000, stored(mk1));
        Harness.tick(world, 10);
        assertEquals(4800, stored(mk1));
        // With all 1200 crafts done, the job is finished and the tile is idle.
        assertFalse(mk1.isBusy());

        // the next job wakes it
        table.func_70299_a(0, new ItemStack(a));
        table.func_70299_a(3, new ItemStack(a));
        assertEquals(0, mk1.pushPattern(option(mk1), table));
        Harness.tick(world, 10);
        assertEquals(4804, stored(mk1));
    }

    @Test
    public void extremeAssemblerJobSurvivesSaveAndLoad() throws Exception {
        ExtremeCraftingManager.getInstance().addShapelessRecipe(new ItemStack(result), new ItemStack(a), new ItemStack(b));
        // The grid is 9x9, 81 slots; index 40 is the centre and 80 the last slot.
        ItemStack[] grid = new ItemStack[81];
        grid[40] = new ItemStack(a);
        grid[80] = new ItemStack(b);
        TileAdvMolecularAssemblerExtCrafting tile = powered("blockAdvMolecularAssemblerExtCrafting", 0);
        tile.func_70299_a(0, pattern(ContentAE2.itemCraftingPatternExtCrafting, 0, grid));
        InventoryCrafting table = new InventoryCrafting(new ContainerNull(), 9, 9);
        // 600 crafts with one result each. The first cycle does 500 of them, leaving 100 in the
        // job.
        table.func_70299_a(40, new ItemStack(a, 600));
        table.func_70299_a(80, new ItemStack(b, 600));
        assertEquals(0, tile.pushPattern(option(tile), table));
        Harness.tick(world, 10);
        assertEquals(500, stored(tile));

        NBTTagCompound saved = new NBTTagCompound();
        // The job is written to NBT and read into a new tile, which has no world yet.
        tile.func_145841_b(saved);
        TileAdvMolecularAssemblerExtCrafting loaded = new TileAdvMolecularAssemblerExtCrafting();
        loaded.func_145839_a(saved);
        assertTrue(loaded.isBusy());
        NBTTagCompound again = new NBTTagCompound();
        loaded.func_145841_b(again);
        // Saving the loaded tile again still gives two entries under "mwicri", so the job survives
        // a second round trip.
        assertEquals(2, again.func_150295_c("mwicri", 10).func_74745_c());
        // The loaded tile is placed at x = 1, ticked once and powered. stored(loaded) then reads
        // that tile's own new grid, which holds only the 100 crafts left.
        world.func_147455_a(1, 64, 0, loaded);
        Harness.tick(world, 1);
        loaded.getProxy().getEnergy().injectPower(1e9, Actionable.MODULATE);
        Harness.tick(world, 9);
        assertEquals(100, stored(loaded));
        assertFalse(loaded.isBusy());
    }

    @Test
    public void replicationAssemblerTakesUuMatterPerItem() throws Exception {
        // Each result costs 2 in the UU index.
        UuIndex.instance.add(new ItemStack(result), 2);
        TileReplicationAssembler tile = powered("blockReplicationAssembler", 0);
        tile.func_70299_a(0, replicationPattern(new ItemStack(result)));
        InventoryCrafting table = new InventoryCrafting(new ContainerNull(), 1, 1);
        // Three of this block form the replication input, one per item, as the decoded pattern's
        // input below shows; so three items are expected.
        table.func_70299_a(0, new ItemStack(Blocks.field_150347_e, 3));
        FluidStack uu = new FluidStack(BlocksItems.getFluid(InternalName.fluidUuMatter), 3000);
        // fill returns the amount taken, here all 3000 mB.
        assertEquals(3000, tile.fill(ForgeDirection.UNKNOWN, uu, true));
        assertEquals(0, tile.pushPattern(option(tile), table));

        // 2 buckets an item: 3000 mB make one, the 1000 left make none until more comes
        Harness.tick(world, 10);
        assertEquals(1, stored(tile));
        Harness.tick(world, 10);
        assertEquals(1, stored(tile));
        tile.fill(ForgeDirection.UNKNOWN, uu, true);
        Harness.tick(world, 20);
        assertEquals(3, stored(tile));
        assertFalse(tile.isBusy());
        // The UU fluid stays in the tile, not in the grid's fluid storage.
        assertTrue(tile.getProxy().getStorage().getFluidInventory().getStorageList().isEmpty());
    }

    @Test
    public void runicAltarAssemblerPaysManaForEachCraft() throws Exception {
        // This recipe costs 5000 mana per craft.
        BotaniaAPI.runeAltarRecipes.add(new RecipeRuneAltar(new ItemStack(result), 5000, new ItemStack(a), new ItemStack(b)));
        TileMagicalAssemblerRunicAltar tile = powered("blockMagicalAssemblerRunicAltar", 0);
        tile.func_70299_a(0, pattern(ContentAE2.itemCraftingPatternMagical, 1, new ItemStack(a), new ItemStack(b)));
        tile.recieveMana(3000);
        // The table is null because this assembler takes its inputs from somewhere other than the
        // table.
        assertEquals(0, tile.pushPattern(option(tile), null));
        // 3000 mana is short of the 5000 needed, so nothing is made.
        Harness.tick(world, 9);
        assertEquals(0, stored(tile));
        // This brings the total to 6000, enough for one craft; 1000 mana is left afterwards.
        tile.recieveMana(3000);
        Harness.tick(world, 10);
        assertEquals(1, stored(tile));
        assertEquals(1000, tile.getCurrentMana());
        assertFalse(tile.isBusy());
    }

    @Test
    public void thaumicAssemblerDrawsDownTheAspectsThenCrafts() throws Exception {
        // The recipe needs 70 aspects in all, 50 aer and 20 ignis.
        AspectList aspects = new AspectList().add(Aspect.AIR, 50).add(Aspect.FIRE, 20);
        ThaumcraftApi.getCraftingRecipes().add(new InfusionRecipe("R", new ItemStack(result), 0, aspects, new ItemStack(a), new ItemStack[] {new ItemStack(b)}));
        TileThaumicAssembler tile = powered("blockThaumicAssembler", 0);
        tile.func_70299_a(0, pattern(ContentAE2.itemCraftingPatternThaumic, 1, new ItemStack(a), new ItemStack(b)));
        assertEquals(0, tile.pushPattern(option(tile), null));

        // 30 aspects a cycle: aer 50 -> 20, then aer 20 -> 0 and ignis 20 -> 10
        Harness.tick(world, 20);
        NBTTagCompound saved = new NBTTagCompound();
        tile.func_145841_b(saved);
        // After two cycles the saved list holds only ignis with 10 left; aer is gone from it.
        assertEquals("ignis", saved.func_150295_c("Aspects", 10).func_150305_b(0).func_74779_i("K"));
        assertEquals(10, saved.func_150295_c("Aspects", 10).func_150305_b(0).func_74762_e("V"));
        assertEquals(0, stored(tile));
        Harness.tick(world, 10);
        // The third cycle draws the last 10 ignis and finishes the craft in the same cycle.
        assertEquals(1, stored(tile));
        assertFalse(tile.isBusy());
        // The recipe's own list still totals 70, so drawing aspects down leaves it unchanged.
        assertEquals(70, aspects.visSize());
    }

    @Test
    public void patternItemsDecodeTheirRecipes() {
        // alchemy: the ore catalyst and the output with damage 32767 read as 0, on copies
        ItemStack ore = new ItemStack(a, 1, 32767);
        // 32767 is the OreDictionary wildcard damage value.
        OreDictionary.getOres("mwiAssemblerCatalyst").add(ore);
        CrucibleRecipe crucible = new CrucibleRecipe("R", new ItemStack(result, 1, 32767), OreDictionary.getOres("mwiAssemblerCatalyst"), new AspectList().add(Aspect.WATER, 8));
        ThaumcraftApi.getCraftingRecipes().add(crucible);
        // Damage 0 makes this an alchemy (crucible) pattern, looked up from the output stack.
        PatternDetailsThaumic alchemy = (PatternDetailsThaumic) details(pattern(ContentAE2.itemCraftingPatternThaumic, 0, new ItemStack(result, 1, 32767)));
        assertEquals(0, alchemy.getInputs()[0].getItemStack().func_77960_j());
        assertEquals(0, alchemy.getOutputs()[0].getItemStack().func_77960_j());
        // The ore entry and the recipe's output keep 32767, so the decoder changed only its own
        // copies.
        assertEquals(32767, ore.func_77960_j());
        assertEquals(32767, crucible.getRecipeOutput().func_77960_j());
        assertEquals(8, alchemy.getInfusionAspectList().getAmount(Aspect.WATER));

        // replication: one item, its UU cost; an item without a cost is no pattern
        UuIndex.instance.add(new ItemStack(b), 0.5);
        // The pattern is encoded with 7 items, but its output is always a single item.
        PatternDetailsMatter matter = (PatternDetailsMatter) details(replicationPattern(new ItemStack(b, 7)));
        assertEquals(1, matter.getOutputs()[0].getStackSize());
        assertEquals(0.5, matter.getMatterCost(), 0);
        assertEquals(AEItemStack.create(new ItemStack(Blocks.field_150347_e)), matter.getInputs()[0]);
        // This test gave no cost to result, so no pattern is produced.
        assertNull(details(replicationPattern(new ItemStack(result))));

        // magical: the rune altar's mana cost
        BotaniaAPI.runeAltarRecipes.add(new RecipeRuneAltar(new ItemStack(result), 5000, new ItemStack(a), new ItemStack(b)));
        // The inputs are given as b then a, opposite to the recipe's order, and still decode.
        PatternDetailsMagical magical = (PatternDetailsMagical) details(pattern(ContentAE2.itemCraftingPatternMagical, 1, new ItemStack(b), new ItemStack(a)));
        assertEquals(5000, magical.getManaCost());
        assertEquals(result, magical.getOutputs()[0].getItemStack().func_77973_b());

        // extreme crafting: equal inputs condensed, the result first
        ExtremeCraftingManager.getInstance().addShapelessRecipe(new ItemStack(result, 2), new ItemStack(b), new ItemStack(b));
        ItemStack[] grid = new ItemStack[81];
        // Both corners hold the same b stack. Condensed, they become one input of size 2.
        grid[0] = grid[80] = new ItemStack(b);
        ICraftingPatternDetails extreme = details(pattern(ContentAE2.itemCraftingPatternExtCrafting, 0, grid));
        assertEquals(1, extreme.getCondensedInputs().length);
        assertEquals(2, extreme.getCondensedInputs()[0].getStackSize());
        assertEquals(2, extreme.getOutputs()[0].getStackSize());
    }
}
