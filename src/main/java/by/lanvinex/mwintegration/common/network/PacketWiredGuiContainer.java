/*
 * Concrete message type and handler for wired GUI screen messages. Both classes add nothing to
 * their generic base classes.
 */
package by.lanvinex.mwintegration.common.network;

import by.lanvinex.basicfml.network.NetworkWiredScreenMessage;
import by.lanvinex.basicfml.network.NetworkWiredScreenMessageHandler;

public class PacketWiredGuiContainer extends NetworkWiredScreenMessage {

    public static class Handler extends NetworkWiredScreenMessageHandler<PacketWiredGuiContainer> {}
}
