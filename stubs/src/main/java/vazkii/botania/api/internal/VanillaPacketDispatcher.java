// Stand-in for Botania's VanillaPacketDispatcher: sends a tile's description packet to the server players near it.
package vazkii.botania.api.internal;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.Packet;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public final class VanillaPacketDispatcher {
	public static void dispatchTEToNearbyPlayers(World world, int x, int y, int z) {
		TileEntity tile = world.func_147438_o(x, y, z);
		Packet packet = tile == null ? null : tile.func_145844_m();
		if (packet == null) return;
		// Counts height too in this stub; Botania measures only x and z, within 64 blocks.
		for (Entity entity : world.field_72996_f)
			if (entity instanceof EntityPlayerMP && entity.func_70092_e(x + 0.5, y + 0.5, z + 0.5) < 64 * 64) ((EntityPlayerMP) entity).field_71135_a.func_147359_a(packet);
	}
}
