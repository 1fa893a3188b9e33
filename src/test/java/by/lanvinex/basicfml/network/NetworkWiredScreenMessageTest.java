package by.lanvinex.basicfml.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.junit.Test;

public class NetworkWiredScreenMessageTest {

    private static NetworkWiredScreenMessage transfer(NetworkWiredScreenMessage sent) {
        ByteBuf wire = Unpooled.buffer();
        sent.toBytes(wire);
        NetworkWiredScreenMessage received = new NetworkWiredScreenMessage();
        received.fromBytes(wire);
        wire.release();
        return received;
    }

    @Test
    public void idAndPayloadSurviveTheWire() {
        ByteBuf payload = Unpooled.buffer();
        payload.writeBoolean(true).writeBoolean(false).writeDouble(12.5);
        NetworkWiredScreenMessage sent = new NetworkWiredScreenMessage();
        sent.setContent(2, payload);

        NetworkWiredScreenMessage received = transfer(sent);
        assertEquals(2, received.actionID);
        assertEquals(true, received.payload.readBoolean());
        assertEquals(false, received.payload.readBoolean());
        assertEquals(12.5, received.payload.readDouble(), 0.0);
        assertFalse(received.payload.isReadable());

        NetworkWiredScreenMessage bare = new NetworkWiredScreenMessage();
        bare.setContent(13, null);
        received = transfer(bare);
        assertEquals(13, received.actionID);
        assertFalse(received.payload.isReadable());
    }
}
