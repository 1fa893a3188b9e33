package by.lanvinex.mwicontent.ae2.util;

import appeng.api.networking.crafting.ICraftingPatternDetails;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Base for processing patterns: not craftable, no substitution, no slot accepts an item, and a
 * plain stored priority. Subclasses supply the pattern stack, inputs and outputs.
 */
public abstract class PatternDetailsDummy implements ICraftingPatternDetails
{
	/**
	 * Starts at 0 and is stored exactly as given, with no range check.
	 */
	private int priority = 0;

	/**
	 * Always false, whatever the slot or world.
	 */
	@Override
	public boolean isValidItemForSlot(int slot, ItemStack itemStack, World world)
	{
		return false;
	}

	@Override
	public boolean isCraftable()
	{
		return false;
	}

	@Override
	public boolean canSubstitute()
	{
		return false;
	}

	@Override
	public int getPriority()
	{
		return priority;
	}

	@Override
	public void setPriority(int priority)
	{
		this.priority = priority;
	}
}
