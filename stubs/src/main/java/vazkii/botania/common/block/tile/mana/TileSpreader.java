// Stand-in for Botania's TileSpreader: holds mana up to its max, a lens slot and its aim; shooting is not rebuilt.
package vazkii.botania.common.block.tile.mana;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import vazkii.botania.api.internal.IManaBurst;
import vazkii.botania.api.mana.ILensEffect;
import vazkii.botania.api.mana.IManaCollector;
import vazkii.botania.common.block.tile.TileMod;
import vazkii.botania.common.entity.EntityManaBurst;

public class TileSpreader extends TileMod implements IInventory, IManaCollector {
	int mana;
	int knownMana = -1;
	public float rotationX, rotationY;
	private ItemStack lens;

	public int getMaxMana() {
		return 1000;
	}

	public int getCurrentMana() {
		return mana;
	}

	public boolean isFull() {
		return mana >= getMaxMana();
	}

	public void recieveMana(int amount) {
		mana = Math.min(mana + amount, getMaxMana());
	}

	public boolean canRecieveManaFromBursts() {
		return false;
	}

	public void onClientDisplayTick() {
	}

	public float getManaYieldMultiplier(IManaBurst burst) {
		return 1F;
	}

	public EntityManaBurst getBurst(boolean fake) {
		return new EntityManaBurst(this, fake);
	}

	public void onWanded(EntityPlayer player, ItemStack wand) {
		knownMana = mana;
	}

	public void renderHUD(Minecraft mc, ScaledResolution res) {
	}

	public void writeCustomNBT(NBTTagCompound cmp) {
		cmp.func_74768_a("mana", mana);
		cmp.func_74780_a("rotationX", rotationX);
		cmp.func_74780_a("rotationY", rotationY);
		if (lens != null) cmp.func_74782_a("lens", lens.func_77955_b(new NBTTagCompound()));
	}

	public void readCustomNBT(NBTTagCompound cmp) {
		mana = cmp.func_74762_e("mana");
		if (cmp.func_74764_b("knownMana")) knownMana = cmp.func_74762_e("knownMana");
		rotationX = (float) cmp.func_74769_h("rotationX");
		rotationY = (float) cmp.func_74769_h("rotationY");
		lens = cmp.func_74764_b("lens") ? ItemStack.func_77949_a(cmp.func_74775_l("lens")) : null;
	}

	public int func_70302_i_() {
		return 1;
	}

	public ItemStack func_70301_a(int slot) {
		return lens;
	}

	public ItemStack func_70298_a(int slot, int amount) {
		if (lens == null) return null;
		ItemStack taken = lens.field_77994_a <= amount ? lens : lens.func_77979_a(amount);
		if (taken == lens) lens = null;
		return taken;
	}

	public ItemStack func_70304_b(int slot) {
		return null;
	}

	public void func_70299_a(int slot, ItemStack stack) {
		lens = stack;
	}

	public String func_145825_b() {
		return "container.spreader";
	}

	public boolean func_145818_k_() {
		return false;
	}

	public int func_70297_j_() {
		return 1;
	}

	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	public void func_70295_k_() {
	}

	public void func_70305_f() {
	}

	public boolean func_94041_b(int slot, ItemStack stack) {
		return stack.func_77973_b() instanceof ILensEffect;
	}
}
