// Stand-in for Minecraft 1.7.10's NetHandlerPlayServer: there is no client connection here, so sending does nothing.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
	public EntityPlayerMP field_147369_b;

	public void func_147359_a(Packet packet) {
	}
}
