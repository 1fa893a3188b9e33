package by.lanvinex.mwintegration;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import example.StartMod;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** Test support: starts the mod as FML would with the given mods loaded, and places, ticks and syncs its blocks in a stand-in server world. */
public final class Harness {

    private Harness() {
    }

    /**
     * BasicFML and mwi are always loaded; the arguments add integrations.
     */
    public static void start(File config, String... mods) throws Exception {
        Set<String> loaded = new HashSet<>(Arrays.asList("BasicFML", "mwi"));
        loaded.addAll(Arrays.asList(mods));
        StartMod.start(loaded, config, Side.SERVER);
    }

    public static Block block(String name) {
        // Blocks are registered under the mwi: prefix; one that was not registered gives null.
        return GameRegistry.BLOCKS.get("mwi:" + name);
    }

    @SuppressWarnings("unchecked")
    public static <T extends TileEntity> T place(World world, String name, int x, int y, int z, int meta) {
        world.func_147465_d(x, y, z, block(name), meta, 3);
        // The tile is cast to whatever type the caller expects, so a wrong type fails at the
        // caller.
        return (T) world.func_147438_o(x, y, z);
    }

    public static EntityPlayerMP player(WorldServer world) {
        return new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "player"));
    }

    public static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++) world.func_72835_b();
    }

    public static boolean rightClick(EntityPlayerMP player, int x, int y, int z) {
        World world = player.field_70170_p;
        // The click is on side 1 at the centre of the face.
        return world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, 1, 0.5F, 0.5F, 0.5F);
    }

    /** A fresh tile of the same class that has read the server tile's description packet, as the client's would. */
    @SuppressWarnings("unchecked")
    public static <T extends TileEntity> T synced(T tile) throws Exception {
        // The tile class needs a no-argument constructor.
        T client = (T) tile.getClass().getDeclaredConstructor().newInstance();
        client.onDataPacket(null, (S35PacketUpdateTileEntity) tile.func_145844_m());
        return client;
    }
}
