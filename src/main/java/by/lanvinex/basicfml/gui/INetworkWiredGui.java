package by.lanvinex.basicfml.gui;

import by.lanvinex.basicfml.network.NetworkWiredScreenMessage;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import io.netty.buffer.ByteBuf;

/**
 * A client screen that exchanges wired messages with its server container.
 */
public interface INetworkWiredGui {

    SimpleNetworkWrapper getWiredNetworkWrapper();

    NetworkWiredScreenMessage createNetworkWiredGuiContainerMessage();

    default void sendWiredMessage(int actionID) {
        // This sends the id with a null payload.
        sendWiredMessage(actionID, null);
    }

    default void sendWiredMessage(int actionID, ByteBuf payload) {
        // Both the message and the channel must be available; neither is checked before sending.
        NetworkWiredScreenMessage message = createNetworkWiredGuiContainerMessage();
        message.setContent(actionID, payload);
        getWiredNetworkWrapper().sendToServer(message);
    }

    default void onWiredMessage(int actionID) {}

    /**
     * Every message from the container arrives here; by default only its id is passed on.
     */
    default void onWiredMessage(int actionID, ByteBuf payload) {
        onWiredMessage(actionID);
    }
}
