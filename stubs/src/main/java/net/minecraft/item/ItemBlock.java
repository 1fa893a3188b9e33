// Stand-in for Minecraft 1.7.10's ItemBlock (with Forge's placeBlockAt): only what this mod uses.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item {
	protected final Block field_150939_a;

	public ItemBlock(Block block) {
		field_150939_a = block;
		BLOCK_ITEMS.put(block, this);
	}

	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
		if (!world.func_147465_d(x, y, z, field_150939_a, metadata, 3)) return false;
		// The block's post-placement hook is not called here, unlike Forge.
		if (world.func_147439_a(x, y, z) == field_150939_a) field_150939_a.func_149689_a(world, x, y, z, player, stack);
		return true;
	}
}
