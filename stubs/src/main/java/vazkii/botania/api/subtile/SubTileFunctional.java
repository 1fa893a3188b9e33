// Stand-in for Botania's SubTileFunctional: fills its own mana, up to its max, from the closest pool.
package vazkii.botania.api.subtile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import vazkii.botania.api.mana.IManaPool;

public class SubTileFunctional extends SubTileEntity {
	public static final int RANGE = 10;
	public int mana;
	public TileEntity linkedPool;

	public void onUpdate() {
		super.onUpdate();
		if (supertile.func_145831_w().field_72995_K) return;
		if (linkedPool == null || linkedPool.func_145837_r()) linkedPool = closest(IManaPool.class, RANGE);
		if (linkedPool != null && mana < getMaxMana()) {
			IManaPool pool = (IManaPool) linkedPool;
			int amount = Math.min(getMaxMana() - mana, pool.getCurrentMana());
			pool.recieveMana(-amount);
			mana += amount;
		}
	}

	public boolean bindTo(EntityPlayer player, ItemStack wand, int x, int y, int z, int side) {
		TileEntity tile = tileInRange(x, y, z, IManaPool.class, RANGE);
		if (tile != null) linkedPool = tile;
		return tile != null;
	}

	/**
	 * Only mana is saved; Botania also saves the linked pool's position, whereas this stub relinks
	 * to the closest pool after reload.
	 */
	public void writeToPacketNBT(NBTTagCompound cmp) {
		cmp.func_74768_a("mana", mana);
	}

	public void readFromPacketNBT(NBTTagCompound cmp) {
		mana = cmp.func_74762_e("mana");
	}

	public int getMaxMana() {
		return 20;
	}

	public int getColor() {
		return 0xFFFFFF;
	}
}
