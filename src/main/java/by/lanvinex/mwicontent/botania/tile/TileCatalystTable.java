/*
 * The shared base for catalyst tables: six slots, of which 0–2 are inputs and 3–5 are outputs, a
 * mana store filled by bursts up to getMaxMana(), and a server tick that spends mana to turn
 * inputs into mana infusion outputs. Subclasses pick the recipes through isRecipeFor and supply
 * capacity, rate and cycles. Besides what the superclass writes, only mana is saved to NBT.
 */
package by.lanvinex.mwicontent.botania.tile;

import by.lanvinex.basicfml.inventory.ISidedInventoryWrapper;
import by.lanvinex.basicfml.inventory.Inventory;
import by.lanvinex.basicfml.tileentity.TileEntityInventory;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.internal.IManaBurst;
import vazkii.botania.api.mana.IManaCollector;
import vazkii.botania.api.mana.IManaPool;
import vazkii.botania.api.recipe.RecipeManaInfusion;

public abstract class TileCatalystTable extends TileEntityInventory<Inventory> implements ISidedInventoryWrapper, IManaPool, IManaCollector
{
	/**
	 * Every side exposes all six slots; the insert and extract checks below split them into inputs
	 * and outputs.
	 */
	private static final int[]	ACCESSIBLE_SLOTS	= { 0, 1, 2, 3, 4, 5 };
	private static final int	SLOT_INPUT_LAST		= 2;
	private static final int	SLOT_OUTPUT_FIRST	= 3;
	private static final int	SLOT_OUTPUT_LAST	= 5;

	/**
	 * Additions are capped at getMaxMana() by recieveMana, and craft subtracts each recipe's cost;
	 * the value read from NBT is not capped.
	 */
	public int					mana;
	/**
	 * Subclasses set this to the current mana when wanded; it is -1 until then.
	 */
	int							knownMana			= -1;
	private int					tick;
	boolean						outputting			= false;

	public TileCatalystTable() {
		this.inventory = new Inventory(6);
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("mana", mana);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		mana = tag.func_74762_e("mana");
	}

	public abstract int getTickrate();

	public abstract int getMaxCycles();

	/**
	 * Whether this kind of table crafts the given mana infusion recipe.
	 */
	protected abstract boolean isRecipeFor(RecipeManaInfusion recipe);

	/**
	 * Every getTickrate() ticks on the server, runs up to getMaxCycles() craft cycles, then sends
	 * the mana to the client for the screen's bar.
	 */
	@Override
	public void func_145845_h()
	{
		// The client returns before the counter moves. With a rate of 20, crafting runs on server
		// ticks 20, 40 and so on; a rate of 0 throws ArithmeticException.
		if (field_145850_b.field_72995_K || ++tick % getTickrate() != 0)
			return;
		for (int cycle = 0; cycle < getMaxCycles(); cycle++)
			if (!craft())
				break;
		// A sync is sent every interval, even when no cycle crafted anything.
		markToSync();
	}

	/**
	 * One cycle: the first input whose recipe has the mana and room for its output is turned into
	 * that output. Returns false when no input could be.
	 */
	private boolean craft()
	{
		// Input slots are scanned in order, so slot 0's recipe is tried before slot 1's.
		for (int slot = 0; slot <= SLOT_INPUT_LAST; slot++)
		{
			ItemStack input = inventory.func_70301_a(slot);
			for (RecipeManaInfusion recipe : BotaniaAPI.manaInfusionRecipes)
			{
				if (input == null || !isRecipeFor(recipe) || !recipe.matches(input))
					continue;
				// A matching recipe that cannot be paid for, or whose output does not fit in slots
				// 3–5, ends the search for that slot, so later recipes that match the same input
				// are not tried.
				if (mana < recipe.getManaToConsume() || !inventory.addStack(recipe.getOutput(), SLOT_OUTPUT_FIRST, SLOT_OUTPUT_LAST))
					break;
				// One input item is consumed per cycle, whatever the recipe's input count.
				inventory.func_70298_a(slot, 1);
				mana -= recipe.getManaToConsume();
				return true;
			}
		}
		return false;
	}

	public boolean isFull()
	{
		return mana >= getMaxMana();
	}

	public int getCurrentMana()
	{
		return mana;
	}

	public float getManaYieldMultiplier(IManaBurst burst)
	{
		return 1F;
	}

	/**
	 * With 900 stored and a cap of 1000, receiving 300 leaves 1000, and the excess is lost.
	 */
	public void recieveMana(int mana)
	{
		this.mana = Math.min(this.mana + mana, getMaxMana());
	}

	public boolean canRecieveManaFromBursts()
	{
		return true;
	}

	public boolean isOutputtingPower()
	{
		return false;
	}

	public void onClientDisplayTick()
	{
	}

	@Override
	public boolean func_94041_b(final int slot, final ItemStack stack)
	{
		// Only input slots accept items, the same rule func_102007_a applies to automation.
		return (slot < SLOT_OUTPUT_FIRST);
	}

	@Override
	public int[] func_94128_d(final int side)
	{
		return ACCESSIBLE_SLOTS;
	}

	@Override
	public boolean func_102007_a(final int slot, final ItemStack stack, final int side)
	{
		return slot < SLOT_OUTPUT_FIRST;
	}

	@Override
	public boolean func_102008_b(final int slot, final ItemStack stack, final int side)
	{
		// Automation can take items only from output slots 3–5.
		return slot > SLOT_INPUT_LAST;
	}
}
