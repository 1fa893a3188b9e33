// Stand-in for Botania's TilePool: holds mana up to manaCap and runs mana infusion on items dropped in it.
package vazkii.botania.common.block.tile.mana;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.mana.IManaPool;
import vazkii.botania.api.recipe.RecipeManaInfusion;
import vazkii.botania.common.block.ModBlocks;
import vazkii.botania.common.block.tile.TileMod;

public class TilePool extends TileMod implements IManaPool {
	public int manaCap = 1000000;
	int mana;
	int knownMana = -1;
	boolean outputting;

	public int getCurrentMana() {
		return mana;
	}

	public boolean isFull() {
		return mana >= manaCap;
	}

	public void recieveMana(int amount) {
		mana = Math.max(0, Math.min(mana + amount, manaCap));
	}

	public boolean canRecieveManaFromBursts() {
		return true;
	}

	public boolean isOutputtingPower() {
		return outputting;
	}

	public int getAvailableSpaceForMana() {
		return Math.max(0, manaCap - mana);
	}

	// The first infusion recipe the item matches (alchemy and conjuration ones need their catalyst
	// under the pool) turns one item into its output if the pool has the mana.
	public boolean collideEntityItem(EntityItem item) {
		ItemStack stack = item.func_92059_d();
		if (stack == null || stack.field_77994_a <= 0) return false;
		Block below = field_145850_b.func_147439_a(field_145851_c, field_145848_d - 1, field_145849_e);
		for (RecipeManaInfusion recipe : BotaniaAPI.manaInfusionRecipes) {
			if (!recipe.matches(stack) || recipe.isAlchemy() && below != ModBlocks.alchemyCatalyst || recipe.isConjuration() && below != ModBlocks.conjurationCatalyst) continue;
			if (mana < recipe.getManaToConsume()) return false;
			recieveMana(-recipe.getManaToConsume());
			if (!field_145850_b.field_72995_K) {
				stack.field_77994_a--;
				field_145850_b.func_72838_d(new EntityItem(field_145850_b, field_145851_c + 0.5, field_145848_d + 1.5, field_145849_e + 0.5, recipe.getOutput().func_77946_l()));
			}
			return true;
		}
		return false;
	}

	// Sneaking toggles output to spreaders; either way the wand reads the pool's mana.
	public void onWanded(EntityPlayer player, ItemStack wand) {
		if (player == null) return;
		if (player.func_70093_af()) outputting = !outputting;
		knownMana = mana;
	}

	/**
	 * Draws nothing in this stub; Botania shows the pool's mana here.
	 */
	public void renderHUD(Minecraft mc, ScaledResolution res) {
	}

	public void writeCustomNBT(NBTTagCompound cmp) {
		cmp.func_74768_a("mana", mana);
		cmp.func_74768_a("knownMana", knownMana);
		cmp.func_74757_a("outputting", outputting);
	}

	public void readCustomNBT(NBTTagCompound cmp) {
		mana = cmp.func_74762_e("mana");
		knownMana = cmp.func_74762_e("knownMana");
		outputting = cmp.func_74767_n("outputting");
	}
}
