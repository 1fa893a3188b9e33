// Stand-in for Botania's SubTileEntity: the flower logic hosted by a tile; counts its ticks.
package vazkii.botania.api.subtile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class SubTileEntity {
	protected TileEntity supertile;
	public int ticksExisted = 0;
	public boolean overgrowth = false;

	public void setSupertile(TileEntity tile) {
		supertile = tile;
	}

	public void onUpdate() {
		ticksExisted++;
	}

	public void writeToPacketNBT(NBTTagCompound cmp) {
	}

	public void readFromPacketNBT(NBTTagCompound cmp) {
	}

	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {
	}

	public void onBlockAdded(World world, int x, int y, int z) {
	}

	public void onBlockHarvested(World world, int x, int y, int z, int side, EntityPlayer player) {
	}

	public boolean bindTo(EntityPlayer player, ItemStack wand, int x, int y, int z, int side) {
		return false;
	}

	public IIcon getIcon() {
		return null;
	}

	// The tile of the given type at x, y, z if it lies within range of the flower, else null.
	TileEntity tileInRange(int x, int y, int z, Class<?> type, int range) {
		int dx = x - supertile.field_145851_c, dy = y - supertile.field_145848_d, dz = z - supertile.field_145849_e;
		TileEntity tile = dx * dx + dy * dy + dz * dz > range * range ? null : supertile.func_145831_w().func_147438_o(x, y, z);
		return tile != supertile && type.isInstance(tile) ? tile : null;
	}

	/**
	 * Botania finds pools and collectors through its mana network; this stub scans the whole cube,
	 * (2×range+1)³ positions (9261 for range 10), and keeps the nearest valid one, the first found
	 * on a tie.
	 */
	TileEntity closest(Class<?> type, int range) {
		TileEntity best = null;
		int bestDist = Integer.MAX_VALUE;
		for (int dx = -range; dx <= range; dx++)
			for (int dy = -range; dy <= range; dy++)
				for (int dz = -range; dz <= range; dz++) {
					int dist = dx * dx + dy * dy + dz * dz;
					if (dist >= bestDist) continue;
					TileEntity tile = tileInRange(supertile.field_145851_c + dx, supertile.field_145848_d + dy, supertile.field_145849_e + dz, type, range);
					if (tile != null && !tile.func_145837_r()) {
						best = tile;
						bestDist = dist;
					}
				}
		return best;
	}
}
