package by.lanvinex.mwicontent.botania.tile;

import by.lanvinex.basicfml.inventory.ISidedInventoryWrapper;
import by.lanvinex.basicfml.inventory.Inventory;
import by.lanvinex.basicfml.tileentity.TileEntityInventory;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import vazkii.botania.api.internal.IManaBurst;
import vazkii.botania.api.mana.IManaCollector;
import vazkii.botania.api.mana.IManaPool;

/**
 * Base for the catalyst tables: six slots, 0 to 2 for input and 3 to 5 for output, and a mana
 * buffer that bursts fill.
 */
public abstract class TileCatalystTable extends TileEntityInventory<Inventory> implements ISidedInventoryWrapper, IManaPool, IManaCollector
{
	private static final int[]	ACCESSIBLE_SLOTS	= { 0, 1, 2, 3, 4, 5 };
	private static final int	SLOT_INPUT_LAST		= 2;
	private static final int	SLOT_OUTPUT_FIRST	= 3;
	private static final int	SLOT_OUTPUT_LAST	= 5;

	public int					mana;
	/**
	 * -1 means no mana value has been recorded yet by a wand use.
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
		// A save with no "mana" entry loads as 0.
		mana = tag.func_74762_e("mana");
	}

	public abstract int getTickrate();

	public abstract int getMaxCycles();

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

	public void recieveMana(int mana)
	{
		// Mana is capped at getMaxMana, so overflow past the capacity is dropped. Negative amounts
		// are not clamped at zero.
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
		// Only input slots 0 to 2 accept items, both here and for automated insertion.
		return (slot < SLOT_OUTPUT_FIRST);
	}

	@Override
	public int[] func_94128_d(final int side)
	{
		// Every side sees all six slots; the insert and extract checks split them into input and
		// output.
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
		// Extraction is allowed only from output slots 3 to 5.
		return slot > SLOT_INPUT_LAST;
	}
}
