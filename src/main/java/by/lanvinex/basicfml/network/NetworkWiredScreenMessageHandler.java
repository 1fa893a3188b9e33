package by.lanvinex.basicfml.network;

import by.lanvinex.basicfml.gui.INetworkWiredContainer;
import by.lanvinex.basicfml.gui.INetworkWiredGui;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;

/**
 * Hands a wired message to the receiving player's open container on the server, or to the open
 * screen on the client, when it is wired. Otherwise the message is dropped.
 */
public class NetworkWiredScreenMessageHandler<T extends NetworkWiredScreenMessage> implements IMessageHandler<T, IMessage> {

    @Override
    public IMessage onMessage(T message, MessageContext ctx) {
        // On the server the target is the sending player's open container; otherwise the open
        // screen is used.
        if (ctx.side == Side.SERVER) {
            Object container = ctx.getServerHandler().field_147369_b.field_71070_bA;
            if (container instanceof INetworkWiredContainer)
                ((INetworkWiredContainer) container).onWiredMessage(message.actionID, message.payload);
        } else {
            onClientMessage(message);
        }
        // No reply message is ever sent back.
        return null;
    }

    /**
     * Kept apart so that the client classes are only touched on the client.
     */
    private void onClientMessage(T message) {
        // Only the screen open at arrival receives it; a message for a closed screen is lost.
        Object screen = Minecraft.func_71410_x().field_71462_r;
        if (screen instanceof INetworkWiredGui)
            ((INetworkWiredGui) screen).onWiredMessage(message.actionID, message.payload);
    }
}
