/*
 * Describes an AE2 crafting pattern that turns one fixed input block into one copy of an item,
 * priced in IC2 matter. The constructor reads the target item from the pattern stack's NBT under
 * "rS" and forces its count to one. It then asks UuIndex for the item's cost in buckets and
 * rejects stacks whose cost is negative or infinite. The input and output are each wrapped once as
 * AE stacks, and both the plain and the condensed getters return them as one-element arrays.
 */
package by.lanvinex.mwicontent.ae2.util;

import appeng.api.AEApi;
import appeng.api.storage.data.IAEItemStack;

import ic2.core.uu.UuIndex;

import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class PatternDetailsMatter extends PatternDetailsDummy
{
	private final ItemStack stack;
	private final ItemStack recipe;
	private final double matterCost;
	private final IAEItemStack inputStack, outputStack;
	private final IAEItemStack[] input, output;

	public PatternDetailsMatter(ItemStack stack, World world)
	{
		this.stack = stack;
		NBTTagCompound tag = stack.func_77978_p();
		if (tag == null) throw new IllegalArgumentException("ItemStack doesn't have a nbt tag");
		ItemStack recipeStack = ItemStack.func_77949_a(tag.func_74775_l("rS"));
		if (recipeStack == null) throw new IllegalArgumentException("Recipe Stack doesn't exist");
		// Count is forced to one so the output and matterCost describe a single item, whatever
		// count was saved.
		recipeStack.field_77994_a = 1;
		this.recipe = recipeStack;
		double matterCost = UuIndex.instance.getInBuckets(recipeStack);
		if (matterCost < 0D || matterCost == Double.POSITIVE_INFINITY) throw new IllegalArgumentException("Recipe Stack can't be replicated!");
		this.matterCost = matterCost;
		this.inputStack = AEApi.instance().storage().createItemStack(new ItemStack(Blocks.field_150347_e));
		this.outputStack = AEApi.instance().storage().createItemStack(recipeStack);
		this.input = new IAEItemStack[] { inputStack };
		this.output = new IAEItemStack[] { outputStack };
	}

	@Override
	public ItemStack getPattern()
	{
		return stack;
	}

	@Override
	public IAEItemStack[] getInputs()
	{
		return input;
	}

	@Override
	public IAEItemStack[] getOutputs()
	{
		return output;
	}

	public IAEItemStack[] getCondensedInputs()
	{
		return input;
	}

	public IAEItemStack[] getCondensedOutputs()
	{
		return output;
	}

	public IAEItemStack getSingleInput()
	{
		return inputStack;
	}

	public IAEItemStack getSingleOutput()
	{
		return outputStack;
	}

	public double getMatterCost()
	{
		return matterCost;
	}

	public ItemStack getOutput(InventoryCrafting craftingInv, World world)
	{
		return null;
	}

	@Override
	public int hashCode()
	{
		return recipe.hashCode();
	}

	@Override
	public boolean equals(Object other)
	{
		if(other == this) return true;
		// Compares recipe references. Each constructor loads its own recipe stack from NBT, so two
		// separately built instances are equal only when they are the same object.
		if(other instanceof PatternDetailsMatter) return this.recipe == ((PatternDetailsMatter) other).recipe;
		return false;
	}
}
