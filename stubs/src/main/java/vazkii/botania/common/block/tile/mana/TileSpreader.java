// Stand-in for Botania's TileSpreader: holds mana up to its max, a lens slot and its aim; fills from the pools next to it and shoots without flight.
package vazkii.botania.common.block.tile.mana;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import vazkii.botania.api.internal.IManaBurst;
import vazkii.botania.api.mana.ILensEffect;
import vazkii.botania.api.mana.IManaCollector;
import vazkii.botania.api.mana.IManaPool;
import vazkii.botania.api.mana.IManaReceiver;
import vazkii.botania.common.block.tile.TileMod;
import vazkii.botania.common.entity.EntityManaBurst;

public class TileSpreader extends TileMod implements IInventory, IManaCollector {
	private static final int[][] SIDES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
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

	// On the server: takes what it lacks from the pools next to it, then shoots when getBurst gives a
	// burst. The burst does not fly: its mana, less what it would lose on the way (after its
	// min-loss ticks), goes to the first receiver of bursts on its line, or is lost after a minute.
	public void func_145845_h() {
		if (field_145850_b.field_72995_K) return;
		for (int[] side : SIDES) {
			TileEntity tile = field_145850_b.func_147438_o(field_145851_c + side[0], field_145848_d + side[1], field_145849_e + side[2]);
			if (!(tile instanceof IManaPool)) continue;
			int amount = Math.min(getMaxMana() - mana, ((IManaPool) tile).getCurrentMana());
			((IManaPool) tile).recieveMana(-amount);
			mana += amount;
		}
		EntityManaBurst burst = getBurst(false);
		if (burst == null) return;
		mana -= burst.getStartingMana();
		float burstMana = burst.getMana();
		double x = burst.field_70165_t, y = burst.field_70163_u, z = burst.field_70161_v;
		// With Botania's numbers, 160 mana that reaches a receiver on tick 70 delivers 160 - 9×4 =
		// 124, and the mana runs out after tick 100, 20 blocks out at 0.2 a tick.
		for (int tick = 1; tick <= 1200 && burstMana > 0; tick++) {
			x += burst.field_70159_w;
			y += burst.field_70181_x;
			z += burst.field_70179_y;
			TileEntity tile = field_145850_b.func_147438_o((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
			if (tile != this && tile instanceof IManaReceiver && ((IManaReceiver) tile).canRecieveManaFromBursts()) {
				((IManaReceiver) tile).recieveMana((int) burstMana);
				return;
			}
			if (tick > burst.getMinManaLoss()) burstMana -= burst.getManaLossPerTick();
		}
	}

	/**
	 * Botania's getBurst applies the lens to 160 mana, 60 ticks before loss and 4 loss a tick, and
	 * gives null when the spreader holds less than that mana; here nothing is set, so the burst
	 * carries 0 mana and is never null.
	 */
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
