package by.lanvinex.basicfml.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

/**
 * Carries an action id and a payload between a wired screen and its server container.
 */
public class NetworkWiredScreenMessage implements IMessage {

    /**
     * Wire form: actionID, then the payload length as an int, then that many bytes.
     */
    int actionID;
    ByteBuf payload;

    /**
     * A null payload is sent as an empty one.
     */
    public void setContent(int actionID, ByteBuf payload) {
        this.actionID = actionID;
        this.payload = payload;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        actionID = buf.readInt();
        // Copied out, because the network buffer is released once decoded.
        payload = buf.readBytes(buf.readInt());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(actionID);
        if (payload == null) {
            buf.writeInt(0);
        } else {
            buf.writeInt(payload.readableBytes());
            // The overload with an explicit index leaves the payload's reader index alone, so the
            // same payload can be written again.
            buf.writeBytes(payload, payload.readerIndex(), payload.readableBytes());
        }
    }
}
