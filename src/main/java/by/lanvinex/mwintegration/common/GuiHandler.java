/*
 * Handles Forge GUI requests on both sides by asking each integration handler in the content
 * manager's GUI registry, in registry order, for a server container or a client screen for the
 * tile entity at the given coordinates. The server and client methods run the same lookup and
 * differ only in which handler method they call, and each returns null when no handler answers.
 */
package by.lanvinex.mwintegration.common;

import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.integrations.IntegrationGuiHandler;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Registered in pre-init, before the content manager exists, so the manager is looked up on every
 * call. The first integration that answers with a non-null element wins.
 */
public class GuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        // Until the manager is set, every request gets null, so no GUI opens instead of the call
        // failing.
        ContentManager manager = MWIntegration.INSTANCE.getContentManager();
        if (manager == null)
            return null;
        for (IntegrationGuiHandler handler : manager.getGuiRegistry()) {
            // The tile entity is fetched again for each handler and is null when no tile sits at
            // x, y, z, so handlers get both it and the raw coordinates.
            Object container = handler.getServerContainer(ID, player, world, world.func_147438_o(x, y, z), x, y, z);
            if (container != null)
                return container;
        }
        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        ContentManager manager = MWIntegration.INSTANCE.getContentManager();
        if (manager == null)
            return null;
        for (IntegrationGuiHandler handler : manager.getGuiRegistry()) {
            // Same scan as the server side, so a handler that gives a container for an ID and tile
            // should also give the matching screen.
            Object gui = handler.getClientGui(ID, player, world, world.func_147438_o(x, y, z), x, y, z);
            if (gui != null)
                return gui;
        }
        return null;
    }
}
