// Stand-in for Forge's PlayerDestroyItemEvent: only what this mod uses.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class PlayerDestroyItemEvent {
	public final EntityPlayer entityPlayer;
	public final ItemStack original;

	public PlayerDestroyItemEvent(EntityPlayer player, ItemStack original) {
		this.entityPlayer = player;
		this.original = original;
	}
}
