/*
 * Provides a server-side fake player with a fixed profile. The UUID is derived by name from a
 * constant string, so every instance and every run share one identity.
 */
package by.lanvinex.mwicontent.botania.tile.multi;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayer;

public class EntityPlayerMultiFlower extends FakePlayer {

    private static final GameProfile FAKE_PLAYER_PROFILE = new GameProfile(UUID.nameUUIDFromBytes("@TileMultiFlower@".getBytes()), "@TileMultiFlower@");

    public EntityPlayerMultiFlower(WorldServer world) {
        super(world, FAKE_PLAYER_PROFILE);
    }
}
