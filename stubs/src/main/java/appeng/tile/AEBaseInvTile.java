// Stand-in for Applied Energistics 2's AEBaseInvTile: only what this mod uses.
package appeng.tile;

import appeng.tile.events.TileEventType;
import appeng.tile.inventory.IAEAppEngInventory;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

public abstract class AEBaseInvTile extends AEBaseTile implements ISidedInventory, IAEAppEngInventory {
	@TileEvent(TileEventType.WORLD_NBT_READ)
	public void readFromNBT_AEBaseInvTile(NBTTagCompound data) {
		IInventory inv = getInternalInventory();
		NBTTagCompound opt = data.func_74775_l("inv");
		for (int x = 0; x < inv.func_70302_i_(); x++) inv.func_70299_a(x, ItemStack.func_77949_a(opt.func_74775_l("item" + x)));
	}

	@TileEvent(TileEventType.WORLD_NBT_WRITE)
	public void writeToNBT_AEBaseInvTile(NBTTagCompound data) {
		IInventory inv = getInternalInventory();
		NBTTagCompound opt = new NBTTagCompound();
		for (int x = 0; x < inv.func_70302_i_(); x++) {
			NBTTagCompound item = new NBTTagCompound();
			ItemStack is = inv.func_70301_a(x);
			if (is != null) is.func_77955_b(item);
			opt.func_74782_a("item" + x, item);
		}
		data.func_74782_a("inv", opt);
	}

	public abstract IInventory getInternalInventory();

	@Override
	public int func_70302_i_() {
		return getInternalInventory().func_70302_i_();
	}

	@Override
	public ItemStack func_70301_a(int i) {
		return getInternalInventory().func_70301_a(i);
	}

	@Override
	public ItemStack func_70298_a(int i, int j) {
		return getInternalInventory().func_70298_a(i, j);
	}

	@Override
	public ItemStack func_70304_b(int i) {
		return null;
	}

	@Override
	public void func_70299_a(int i, ItemStack itemstack) {
		getInternalInventory().func_70299_a(i, itemstack);
	}

	@Override
	public String func_145825_b() {
		return getClass().getSimpleName();
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer p) {
		// Only checks that this tile is still the one loaded at its position; AE2's version also
		// requires the player to be within reach of the block.
		return !notLoaded();
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	@Override
	public boolean func_94041_b(int i, ItemStack itemstack) {
		return true;
	}

	@Override
	public int[] func_94128_d(int side) {
		return getAccessibleSlotsBySide(ForgeDirection.getOrientation(side));
	}

	@Override
	public boolean func_102007_a(int slotIndex, ItemStack insertingItem, int side) {
		return func_94041_b(slotIndex, insertingItem);
	}

	@Override
	public boolean func_102008_b(int slotIndex, ItemStack extractedItem, int side) {
		return true;
	}

	public abstract int[] getAccessibleSlotsBySide(ForgeDirection whichSide);
}
