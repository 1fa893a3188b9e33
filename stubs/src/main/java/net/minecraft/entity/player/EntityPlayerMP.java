// Stand-in for Minecraft 1.7.10's EntityPlayerMP: a server player, with no client to send to.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.List;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer implements ICrafting {
	public NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer();
	public boolean field_71137_h;

	public EntityPlayerMP(WorldServer world, GameProfile profile) {
		super(world, profile);
		field_71135_a.field_147369_b = this;
	}

	/**
	 * These callbacks do nothing here; Minecraft's send slot and progress updates to the client.
	 */
	public void func_71110_a(Container container, List<ItemStack> stacks) {
	}

	public void func_71111_a(Container container, int slot, ItemStack stack) {
	}

	public void func_71112_a(Container container, int id, int value) {
	}
}
