// Stand-in for Forge's FakePlayer: a server player with no connection.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

public class FakePlayer extends EntityPlayerMP {
	public FakePlayer(WorldServer world, GameProfile name) {
		super(world, name);
	}
}
