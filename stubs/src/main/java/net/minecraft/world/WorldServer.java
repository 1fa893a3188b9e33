// Stand-in for Minecraft 1.7.10's WorldServer: a World that is not remote.
package net.minecraft.world;

public class WorldServer extends World {
	public WorldServer() {
		super(false);
	}
}
