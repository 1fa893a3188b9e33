/*
 * Starts the mod with Botania and IC2 loaded and checks that only those integrations are built and
 * given sections in mwi.cfg. It also checks that an edited file is read back on restart and that
 * the GUI handler gives the matter generator container only for its id and a tile. The last test
 * checks that wired messages pass both ways between screen and container. start returns the
 * content manager of MWIntegration.INSTANCE after each start.
 */
package by.lanvinex.mwintegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import by.lanvinex.mwicontent.ic2.ContentIC2;
import by.lanvinex.mwicontent.ic2.ContentIC2Config;
import by.lanvinex.mwicontent.ic2.inventory.ContainerMatterGenerator;
import by.lanvinex.mwintegration.common.ContentManager;
import by.lanvinex.mwintegration.client.gui.GuiContainerWired;
import by.lanvinex.mwintegration.common.GuiHandler;
import by.lanvinex.mwintegration.server.container.ContainerWired;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import example.StartMod;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MWIntegrationStartTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void restoreConfig() {
        // The first test switches Mk1 off through the file, so this shared static flag is set back
        // and later tests find the block registered.
        ContentIC2Config.ENABLE_blockMatterGeneratorMk1 = true;
    }

    private ContentManager start(File config) throws Exception {
        StartMod.start(new HashSet<>(Arrays.asList("BasicFML", "mwi", "Botania", "IC2")), config, Side.SERVER);
        return MWIntegration.INSTANCE.getContentManager();
    }

    @Test
    public void startBuildsOnlyLoadedIntegrationsAndReadsEditedConfigBack() throws Exception {
        File config = folder.getRoot();
        ContentManager manager = start(config);
        assertTrue(manager.isIntegrationPresent("Botania") && manager.isIntegrationPresent("IC2"));
        // Integrations for mods outside the loaded set are absent, and so are their blocks, such
        // as blockDriveExtended.
        assertFalse(manager.isIntegrationPresent("appliedenergistics2") || manager.isIntegrationPresent("Thaumcraft"));
        assertTrue(GameRegistry.BLOCKS.containsKey("mwi:blockMatterGeneratorMk1"));
        assertTrue(GameRegistry.BLOCKS.containsKey("mwi:blockMultiFlower"));
        assertFalse(GameRegistry.BLOCKS.containsKey("mwi:blockDriveExtended"));

        File file = new File(config, "mwi.cfg");
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The file opens with the main section and has a section only for each integration that is
        // present.
        assertTrue(text.contains("\nBotania:") && text.contains("\nIC2:") && text.startsWith("MWIntegration:"));
        assertFalse(text.contains("\nThaumcraft:"));

        // Turning Mk1 off in the file and starting again drops just that block; Mk2 is still
        // registered.
        Files.write(file.toPath(), text.replace("blockMatterGeneratorMk1: true", "blockMatterGeneratorMk1: false").getBytes(StandardCharsets.UTF_8));
        start(config);
        assertFalse(GameRegistry.BLOCKS.containsKey("mwi:blockMatterGeneratorMk1"));
        assertTrue(GameRegistry.BLOCKS.containsKey("mwi:blockMatterGeneratorMk2"));
    }

    @Test
    public void guiHandlerGivesContainerForKnownIdAndTileOnly() throws Exception {
        start(folder.getRoot());
        WorldServer world = new WorldServer();
        world.func_147465_d(0, 64, 0, GameRegistry.BLOCKS.get("mwi:blockMatterGeneratorMk2"), 0, 3);
        EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "player"));
        GuiHandler handler = new GuiHandler();
        assertTrue(handler.getServerGuiElement(ContentIC2.GuiIDMatterGenerator, player, world, 0, 64, 0) instanceof ContainerMatterGenerator);
        // Any id other than the matter generator's gives no container.
        assertNull(handler.getServerGuiElement(ContentIC2.GuiIDMatterGenerator + 1, player, world, 0, 64, 0));
        // A position without the generator's tile gives no container either.
        assertNull(handler.getServerGuiElement(ContentIC2.GuiIDMatterGenerator, player, world, 5, 64, 5));
    }

    @Test
    public void wiredMessagesTravelBetweenScreenAndContainerOnTheModChannel() throws Exception {
        start(folder.getRoot());
        EntityPlayerMP player = new EntityPlayerMP(new WorldServer(), new GameProfile(UUID.randomUUID(), "player"));
        List<String> received = new ArrayList<>();
        // This container records each message it receives and stays open for the player.
        player.field_71070_bA = new ContainerWired(player) {
            @Override
            public void onWiredMessage(int actionID, ByteBuf payload) {
                received.add("container " + actionID + " " + payload.readInt());
            }
            @Override
            public boolean func_75145_c(EntityPlayer player) {
                return true;
            }
        };
        GuiContainerWired screen = new GuiContainerWired(player.field_71070_bA) {
            @Override
            public void onWiredMessage(int actionID) {
                received.add("screen " + actionID);
            }
            @Override
            protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {}
        };
        Minecraft.func_71410_x().field_71439_g = player;
        Minecraft.func_71410_x().func_147108_a(screen);

        // The screen's send carries an action id and a payload that the container reads back,
        // while the container's send carries only an id.
        screen.sendWiredMessage(7, Unpooled.buffer().writeInt(42));
        ((ContainerWired) player.field_71070_bA).sendWiredMessage(9);
        // The order in the list shows that each message is handled before its send call returns.
        assertEquals(Arrays.asList("container 7 42", "screen 9"), received);
    }
}
