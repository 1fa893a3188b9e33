/*
 * Integration tests for the terminal parts that sit on an AE2 cable bus. start() writes a config
 * file that turns on the magical content, starts the Harness, builds a world and player, and makes
 * that player the client's player. open() puts a cable bus at (0, 64, 0), adds the part on its UP
 * side and right-clicks it. It then shows a GuiContainerWired that logs every reply message into
 * replies. The tests send numbered wired actions and check three things: the part's "crafting"
 * grid, its "pattern" inventory (blanks in slot 0, encoded pattern in slot 1) and the decoded
 * pattern details. restoreDefaults turns the three static flags off again.
 */
package by.lanvinex.mwicontent.ae2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.implementations.ICraftingPatternItem;
import appeng.block.networking.BlockCableBus;
import appeng.tile.networking.TileCableBus;
import appeng.util.item.AEItemStack;

import by.lanvinex.mwicontent.ae2.blocks.parts.PartAbstractTerminal;
import by.lanvinex.mwicontent.ae2.blocks.parts.PartPatternTerminalExtCrafting;
import by.lanvinex.mwicontent.ae2.client.gui.GuiPatternTerminalMagical;
import by.lanvinex.mwicontent.ae2.container.ContainerCraftingTerminalExtCrafting;
import by.lanvinex.mwicontent.ae2.container.ContainerPatternTerminalExtCrafting;
import by.lanvinex.mwicontent.ae2.container.ContainerPatternTerminalMagical;
import by.lanvinex.mwicontent.ae2.container.ContainerPatternTerminalReplication;
import by.lanvinex.mwicontent.ae2.container.ContainerPatternTerminalThaumic;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsExtCrafting;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsMagical;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsMatter;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsThaumic;
import by.lanvinex.mwintegration.Harness;
import by.lanvinex.mwintegration.client.gui.GuiContainerWired;

import fox.spiteful.avaritia.crafting.ExtremeCraftingManager;

import ic2.core.uu.UuIndex;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.crafting.CrucibleRecipe;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.recipe.RecipeManaInfusion;

public class TerminalTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Holds replies in the order they arrive. Each entry is the action id as text, or for action 2
     * with a payload, two booleans and a double.
     */
    private final List<String> replies = new ArrayList<>();
    private WorldServer world;
    private EntityPlayerMP player;
    private TileCableBus bus;
    private GuiContainerWired screen;

    /**
     * func_77655_b returns the item itself, so each one can be built and named in a single
     * expression.
     */
    private final Item a = new Item().func_77655_b("a"), b = new Item().func_77655_b("b"), c = new Item().func_77655_b("c");

    /** Starts AE2 with every terminal enabled (the magical ones are off by default). */
    private void start() throws Exception {
        // Written into the root folder before Harness.start, so the file is in place when it
        // starts.
        Files.write(folder.getRoot().toPath().resolve("mwi.cfg"), ("appliedenergistics2:\n  content:\n    partPatternTerminalMagical: true\n"
                + "    itemCraftingPatternMagical: true\n    blockMagicalAssemblerManaInfusion: true\n").getBytes(StandardCharsets.UTF_8));
        Harness.start(folder.getRoot(), "appliedenergistics2", "Avaritia", "Botania", "IC2", "Thaumcraft", "thaumicenergistics");
        world = new WorldServer();
        player = Harness.player(world);
        // Makes the client's player the same server player, so screens shown later work against
        // it.
        Minecraft.func_71410_x().field_71439_g = player;
    }

    @After
    public void restoreDefaults() {
        ContentAE2Config.ENABLE_partPatternTerminalMagical = ContentAE2Config.ENABLE_itemCraftingPatternMagical = ContentAE2Config.ENABLE_blockMagicalAssemblerManaInfusion = false;
    }

    /** Places the part on top of a cable bus and right-clicks it; a screen then records the container's replies. */
    @SuppressWarnings("unchecked")
    private <T extends PartAbstractTerminal> T open(Item partItem) {
        // Each call puts a new cable bus at the same spot, replacing any bus an earlier open()
        // made.
        world.func_147465_d(0, 64, 0, new BlockCableBus(), 0, 3);
        bus = (TileCableBus) world.func_147438_o(0, 64, 0);
        // addPart returns the side it used; UP confirms the part went on top.
        assertSame(ForgeDirection.UP, bus.addPart(new ItemStack(partItem), ForgeDirection.UP, player));
        assertTrue(Harness.rightClick(player, 0, 64, 0));
        screen = new GuiContainerWired(player.field_71070_bA) {
            @Override
            public void onWiredMessage(int actionID, ByteBuf payload) {
                // Only a readable action 2 payload is decoded; any other message is logged by its
                // id alone.
                replies.add(actionID == 2 && payload.isReadable() ? payload.readBoolean() + " " + payload.readBoolean() + " " + payload.readDouble() : "" + actionID);
            }
            @Override
            protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {}
        };
        Minecraft.func_71410_x().func_147108_a(screen);
        return (T) bus.getPart(ForgeDirection.UP);
    }

    private static ItemStack blanks(int count) {
        // get() assumes the blank pattern definition is present.
        return AEApi.instance().definitions().materials().blankPattern().maybeStack(count).get();
    }

    /** Takes the encoded pattern out and puts it back, as a player would to load it into the grid. */
    private ItemStack reinsert(IInventory patterns) {
        // Slot 1 holds the encoded pattern. Clearing it and setting the same stack back counts as
        // an insert, which loads the pattern into the grid.
        ItemStack pattern = patterns.func_70301_a(1);
        patterns.func_70299_a(1, null);
        patterns.func_70299_a(1, pattern);
        return pattern;
    }

    @Test
    public void terminalsSitOnACableAreSavedDroppedAndOpenTheirScreen() throws Exception {
        start();
        Item[] parts = {ContentAE2.partPatternTerminalExtCrafting, ContentAE2.partCraftingTerminalExtCrafting, ContentAE2.partPatternTerminalMagical,
                ContentAE2.partPatternTerminalThaumic, ContentAE2.partPatternTerminalReplication};
        Class<?>[] containers = {ContainerPatternTerminalExtCrafting.class, ContainerCraftingTerminalExtCrafting.class, ContainerPatternTerminalMagical.class,
                ContainerPatternTerminalThaumic.class, ContainerPatternTerminalReplication.class};
        for (int i = 0; i < parts.length; i++) {
            // Each part's container is checked by exact class, not by subclass.
            open(parts[i]);
            assertSame(containers[i], player.field_71070_bA.getClass());
        }

        PartPatternTerminalExtCrafting part = open(ContentAE2.partPatternTerminalExtCrafting);
        player.field_71070_bA = null;
        // After func_70095_a(true), the right-click returns false and opens nothing.
        player.func_70095_a(true);
        assertFalse(Harness.rightClick(player, 0, 64, 0));
        assertNull(player.field_71070_bA);
        // Five a go into a grid slot, but only 1 comes back after loading, so the grid keeps one
        // item per slot.
        part.getInventoryByName("crafting").func_70299_a(4, new ItemStack(a, 5));
        part.getInventoryByName("pattern").func_70299_a(0, blanks(3));
        part.setCanSubstitute(true);

        NBTTagCompound saved = new NBTTagCompound();
        // The whole bus is round-tripped through NBT, and the part is read back from the new tile.
        bus.func_145841_b(saved);
        TileCableBus loaded = new TileCableBus();
        loaded.func_145839_a(saved);
        PartPatternTerminalExtCrafting copy = (PartPatternTerminalExtCrafting) loaded.getPart(ForgeDirection.UP);
        assertTrue(copy.isCanSubstitute());
        assertEquals(1, copy.getInventoryByName("crafting").func_70301_a(4).field_77994_a);
        assertEquals(3, copy.getInventoryByName("pattern").func_70301_a(0).field_77994_a);

        // Broken, the bus drops the part item and its patterns, but not the ghost grid.
        world.field_72996_f.clear();
        world.func_147468_f(0, 64, 0);
        List<String> drops = new ArrayList<>();
        for (Entity e : world.field_72996_f) drops.add(((EntityItem) e).func_92059_d().func_77973_b() + " " + ((EntityItem) e).func_92059_d().field_77994_a);
        // Exactly two drops, in order: the part item and the three blanks. The grid's a is not
        // among them.
        assertEquals(Arrays.asList(ContentAE2.partPatternTerminalExtCrafting + " 1", blanks(1).func_77973_b() + " 3"), drops);
    }

    @Test
    public void extCraftingTerminalClearsEncodesAndSetsSubstitution() throws Exception {
        start();
        ExtremeCraftingManager.getInstance().addShapelessRecipe(new ItemStack(c), new ItemStack(a), new ItemStack(b));
        PartPatternTerminalExtCrafting part = open(ContentAE2.partPatternTerminalExtCrafting);
        ContainerPatternTerminalExtCrafting container = (ContainerPatternTerminalExtCrafting) player.field_71070_bA;
        IInventory grid = part.getInventoryByName("crafting"), patterns = part.getInventoryByName("pattern");
        // Slots 0 and 80 are opposite corners of the 81-slot grid.
        grid.func_70299_a(0, new ItemStack(a));
        grid.func_70299_a(80, new ItemStack(b));

        screen.sendWiredMessage(3);
        // After func_75142_b, the container's flag matches the part's.
        container.func_75142_b();
        assertTrue(part.isCanSubstitute() && container.canSubstitute);
        // With no blanks in slot 0, encoding does nothing.
        screen.sendWiredMessage(2);
        assertNull(patterns.func_70301_a(1));

        patterns.func_70299_a(0, blanks(2));
        // Two blanks and two encodes leave one blank, so re-encoding over an existing pattern in
        // slot 1 takes no new blank.
        screen.sendWiredMessage(2);
        screen.sendWiredMessage(2);
        assertEquals(1, patterns.func_70301_a(0).field_77994_a);
        ItemStack pattern = patterns.func_70301_a(1);
        // All 81 slots are written, empty ones included.
        assertEquals(81, pattern.func_77978_p().func_150295_c("in", 10).func_74745_c());
        PatternDetailsExtCrafting details = (PatternDetailsExtCrafting) ((ICraftingPatternItem) pattern.func_77973_b()).getPatternForItem(pattern, world);
        assertTrue(details.canSubstitute());
        assertSame(c, details.getOutputs()[0].getItemStack().func_77973_b());

        // Together, actions 4 and 1 turn substitution off and clear both corners.
        screen.sendWiredMessage(4);
        screen.sendWiredMessage(1);
        assertFalse(part.isCanSubstitute());
        assertNull(grid.func_70301_a(0));
        assertNull(grid.func_70301_a(80));
        // An empty grid is not encoded; the pattern loads back into the grid when put into its slot.
        patterns.func_70299_a(1, null);
        screen.sendWiredMessage(2);
        assertEquals(1, patterns.func_70301_a(0).field_77994_a);
        // Inserting the pattern brings back both the grid and the substitution flag.
        patterns.func_70299_a(1, pattern);
        assertSame(a, grid.func_70301_a(0).func_77973_b());
        assertSame(b, grid.func_70301_a(80).func_77973_b());
        assertTrue(part.isCanSubstitute());
    }

    @Test
    public void magicalTerminalAnswersItsModeCyclesTypesAndEncodes() throws Exception {
        start();
        // An alchemy mana infusion turns a into c for 100 mana.
        RecipeManaInfusion recipe = new RecipeManaInfusion(new ItemStack(c), new ItemStack(a), 100);
        recipe.setAlchemy(true);
        BotaniaAPI.manaInfusionRecipes.add(recipe);
        PartAbstractTerminal part = open(ContentAE2.partPatternTerminalMagical);
        IInventory grid = part.getInventoryByName("crafting"), patterns = part.getInventoryByName("pattern");
        screen.sendWiredMessage(10);
        screen.sendWiredMessage(13);
        screen.sendWiredMessage(13);
        // The three actions produce four replies; the last two show the value stepping through 1
        // and then 2.
        assertEquals(Arrays.asList("0", "8", "1", "2"), replies);

        // The screen passes the flag it is sent to its own container, whose preview then follows it.
        grid.func_70299_a(0, new ItemStack(a));
        // The GUI is built directly on the part, so its container is separate from the one open()
        // showed.
        GuiPatternTerminalMagical gui = new GuiPatternTerminalMagical(player.field_71071_by, part);
        Minecraft.func_71410_x().func_147108_a(gui);
        gui.sendWiredMessage(14);
        // Slot 16 of the GUI's container previews the infusion output c.
        assertSame(c, gui.field_147002_h.func_75139_a(16).func_75211_c().func_77973_b());

        patterns.func_70299_a(0, blanks(1));
        gui.sendWiredMessage(12);
        ItemStack pattern = patterns.func_70301_a(1);
        // Damage 2 is what this terminal stamps on a mana infusion pattern; its "in" list has 16
        // entries.
        assertEquals(2, pattern.func_77960_j());
        assertEquals(16, pattern.func_77978_p().func_150295_c("in", 10).func_74745_c());
        PatternDetailsMagical details = (PatternDetailsMagical) ((ICraftingPatternItem) pattern.func_77973_b()).getPatternForItem(pattern, world);
        assertTrue(details.isManaAlchemyInfusion());
        assertSame(c, details.getOutputs()[0].getItemStack().func_77973_b());
        // Action 11 clears the grid.
        gui.sendWiredMessage(11);
        assertNull(grid.func_70301_a(0));
    }

    @Test
    public void thaumicTerminalTogglesItsTypeAndAnAlchemyPatternLoadsItsOutput() throws Exception {
        start();
        // A crucible recipe that makes c from a.
        ThaumcraftApi.getCraftingRecipes().add(new CrucibleRecipe("KEY", new ItemStack(c), new ItemStack(a), new AspectList()));
        PartAbstractTerminal part = open(ContentAE2.partPatternTerminalThaumic);
        IInventory grid = part.getInventoryByName("crafting"), patterns = part.getInventoryByName("pattern");
        screen.sendWiredMessage(10);
        screen.sendWiredMessage(13);
        screen.sendWiredMessage(13);
        // Here 13 flips the value from 0 to 1 and back to 0.
        assertEquals(Arrays.asList("0", "1", "0"), replies);

        grid.func_70299_a(5, new ItemStack(c));
        patterns.func_70299_a(0, blanks(1));
        screen.sendWiredMessage(12);
        ItemStack pattern = patterns.func_70301_a(1);
        assertEquals(0, pattern.func_77960_j());
        // An alchemy pattern has damage 0 and 24 "in" entries. Its input a comes from the recipe,
        // looked up by the output c placed in slot 5.
        assertEquals(24, pattern.func_77978_p().func_150295_c("in", 10).func_74745_c());
        PatternDetailsThaumic details = (PatternDetailsThaumic) ((ICraftingPatternItem) pattern.func_77973_b()).getPatternForItem(pattern, world);
        assertSame(a, details.getInputs()[0].getItemStack().func_77973_b());

        screen.sendWiredMessage(11);
        assertNull(grid.func_70301_a(5));
        reinsert(patterns);
        // Loading the pattern puts its output c into slot 0, not back into slot 5.
        assertSame(c, grid.func_70301_a(0).func_77973_b());
        // Loaded over a filled grid, the pattern leaves nothing else in it.
        grid.func_70299_a(5, new ItemStack(a));
        reinsert(patterns);
        assertNull(grid.func_70301_a(5));
    }

    @Test
    public void replicationTerminalReportsTheMatterCostAndEncodesOnlyReplicableItems() throws Exception {
        start();
        // Item a costs 2.5 in the UU index.
        UuIndex.instance.add(new ItemStack(a), 2.5);
        PartAbstractTerminal part = open(ContentAE2.partPatternTerminalReplication);
        Container container = player.field_71070_bA;
        IInventory grid = part.getInventoryByName("crafting"), patterns = part.getInventoryByName("pattern");
        // This logs the empty-grid reply, "false false 0.0".
        screen.sendWiredMessage(0);
        grid.func_70299_a(0, new ItemStack(a));
        container.func_75142_b();
        // Two syncs but only one new reply, so a reply is sent only when the values change.
        container.func_75142_b();
        patterns.func_70299_a(0, blanks(2));
        screen.sendWiredMessage(1);
        ItemStack pattern = patterns.func_70301_a(1);
        assertEquals(2.5, ((PatternDetailsMatter) ((ICraftingPatternItem) pattern.func_77973_b()).getPatternForItem(pattern, world)).getMatterCost(), 0);

        patterns.func_70299_a(1, null);
        // Item b has no UU cost, so the reply becomes "true false Infinity" and no pattern is
        // encoded.
        grid.func_70299_a(0, new ItemStack(b));
        container.func_75142_b();
        screen.sendWiredMessage(1);
        assertNull(patterns.func_70301_a(1));
        assertEquals(Arrays.asList("false false 0.0", "true true 2.5", "true false Infinity"), replies);
    }

    @Test
    public void craftingTerminalCraftsIntoHandStackAndInventoryRefillingFromTheNetwork() throws Exception {
        start();
        ExtremeCraftingManager.getInstance().addShapelessRecipe(new ItemStack(c), new ItemStack(a), new ItemStack(b));
        // Set up without open(), so no screen logs replies here.
        world.func_147465_d(0, 64, 0, new BlockCableBus(), 0, 3);
        bus = (TileCableBus) world.func_147438_o(0, 64, 0);
        bus.addPart(new ItemStack(ContentAE2.partCraftingTerminalExtCrafting), ForgeDirection.UP, player);
        PartAbstractTerminal part = (PartAbstractTerminal) bus.getPart(ForgeDirection.UP);
        IInventory grid = part.getInventoryByName("crafting");
        grid.func_70299_a(0, new ItemStack(a));
        grid.func_70299_a(40, new ItemStack(b));
        part.getProxy().getEnergy().injectPower(1000, Actionable.MODULATE);
        // With two a and two b in the network plus the grid's own a and b, three crafts are
        // possible.
        part.getItemInventory().injectItems(AEItemStack.create(new ItemStack(a, 2)), Actionable.MODULATE, null);
        part.getItemInventory().injectItems(AEItemStack.create(new ItemStack(b, 2)), Actionable.MODULATE, null);
        Harness.rightClick(player, 0, 64, 0);
        Container container = player.field_71070_bA;

        // One into the hand; the grid is refilled from the network.
        container.func_75144_a(81, 0, 0, player);
        assertEquals(1, player.field_71071_by.func_70445_o().field_77994_a);
        assertSame(a, grid.func_70301_a(0).func_77973_b());
        // Shift crafts into the inventory until the network and then the grid run out.
        container.func_75144_a(81, 0, 1, player);
        assertEquals(2, player.field_71071_by.func_70301_a(0).field_77994_a);
        assertNull(grid.func_70301_a(0));
        assertNull(container.func_75139_a(81).func_75211_c());
        // A stack click crafts into the hand, here from what the player put back into the grid.
        container.func_75139_a(0).func_75215_d(new ItemStack(a));
        container.func_75139_a(40).func_75215_d(new ItemStack(b));
        // Button 1 crafts from the a and b just put back into the grid, adding to the hand's stack
        // to make 2. Nothing refills, because the network is empty.
        container.func_75144_a(81, 1, 0, player);
        assertEquals(2, player.field_71071_by.func_70445_o().field_77994_a);
        assertNull(grid.func_70301_a(40));
    }
}
