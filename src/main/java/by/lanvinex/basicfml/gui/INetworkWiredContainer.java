package by.lanvinex.basicfml.gui;

import by.lanvinex.basicfml.network.NetworkWiredScreenMessage;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * A server container that exchanges wired messages with its viewer's screen.
 */
public interface INetworkWiredContainer {

    EntityPlayerMP getContainerViewer();

    SimpleNetworkWrapper getWiredNetworkWrapper();

    NetworkWiredScreenMessage createNetworkWiredGuiContainerMessage();

    default void sendWiredMessage(int actionID) {
        // A null payload is passed through to setContent.
        sendWiredMessage(actionID, null);
    }

    /**
     * Sends nothing when the container has no channel, message or viewer.
     */
    default void sendWiredMessage(int actionID, ByteBuf payload) {
        SimpleNetworkWrapper network = getWiredNetworkWrapper();
        // A new message is made for every send.
        NetworkWiredScreenMessage message = createNetworkWiredGuiContainerMessage();
        // The viewer is looked up again for the send itself.
        if (network != null && message != null && getContainerViewer() != null) {
            message.setContent(actionID, payload);
            network.sendTo(message, getContainerViewer());
        }
    }

    /**
     * Override this for id-only actions, or the payload overload to read the payload.
     */
    default void onWiredMessage(int actionID) {}

    /**
     * Every message from the screen arrives here; by default only its id is passed on.
     */
    default void onWiredMessage(int actionID, ByteBuf payload) {
        onWiredMessage(actionID);
    }
}
