// Stand-in for FML's MessageContext: the receiving side and the player the message concerns.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext {
	public final Side side;
	private final EntityPlayerMP player;

	public MessageContext(Side side, EntityPlayerMP player) {
		this.side = side;
		this.player = player;
	}

	public NetHandlerPlayServer getServerHandler() {
		return player.field_71135_a;
	}
}
