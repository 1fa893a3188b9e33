// Stand-in for Botania's SubTileGenerating: makes mana up to its max and empties it into the closest collector.
package vazkii.botania.api.subtile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import vazkii.botania.api.mana.IManaCollector;

public class SubTileGenerating extends SubTileEntity {
	public static final int RANGE = 6;
	public int mana;
	public TileEntity linkedCollector;

	public void onUpdate() {
		super.onUpdate();
		if (supertile.func_145831_w().field_72995_K) return;
		if (linkedCollector == null || linkedCollector.func_145837_r()) linkedCollector = closest(IManaCollector.class, RANGE);
		if (canGeneratePassively() && ticksExisted % getDelayBetweenPassiveGeneration() == 0) addMana(getValueForPassiveGeneration());
		if (linkedCollector != null && mana > 0) {
			IManaCollector collector = (IManaCollector) linkedCollector;
			if (collector.isFull()) return;
			int amount = Math.min(mana, collector.getMaxMana() - collector.getCurrentMana());
			mana -= amount;
			collector.recieveMana(amount);
		}
	}

	public void addMana(int amount) {
		mana = Math.min(getMaxMana(), mana + amount);
	}

	public boolean bindTo(EntityPlayer player, ItemStack wand, int x, int y, int z, int side) {
		TileEntity tile = tileInRange(x, y, z, IManaCollector.class, RANGE);
		if (tile != null) linkedCollector = tile;
		return tile != null;
	}

	/**
	 * Only mana is saved; Botania also saves the linked collector's position, whereas this stub
	 * relinks to the closest collector after reload.
	 */
	public void writeToPacketNBT(NBTTagCompound cmp) {
		cmp.func_74768_a("mana", mana);
	}

	public void readFromPacketNBT(NBTTagCompound cmp) {
		mana = cmp.func_74762_e("mana");
	}

	public boolean canGeneratePassively() {
		return false;
	}

	public int getDelayBetweenPassiveGeneration() {
		return 20;
	}

	public int getValueForPassiveGeneration() {
		return 1;
	}

	public int getMaxMana() {
		return 20;
	}

	public int getColor() {
		return 0xFFFFFF;
	}
}
