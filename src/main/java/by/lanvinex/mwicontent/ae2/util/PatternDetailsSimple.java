package by.lanvinex.mwicontent.ae2.util;

import appeng.api.AEApi;
import appeng.api.storage.data.IAEItemStack;

import java.util.function.Supplier;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Fixed processing pattern built in code: the inputs and outputs are set once, and the pattern
 * stack shown for it comes from the supplier. Equality is identity, so one shared instance is one
 * pattern for every provider offering it.
 */
public class PatternDetailsSimple extends PatternDetailsDummy
{
	private final boolean canSubstitute;
	private final Supplier<ItemStack> patternSupplier;
	/**
	 * Both start empty, so a pattern built without setters reports no inputs or outputs rather
	 * than null.
	 */
	private IAEItemStack[] inputs = new IAEItemStack[0];
	private IAEItemStack[] outputs = new IAEItemStack[0];

	public PatternDetailsSimple(boolean canSubstitute, Supplier<ItemStack> patternSupplier)
	{
		this.canSubstitute = canSubstitute;
		this.patternSupplier = patternSupplier;
	}

	public PatternDetailsSimple setInputs(ItemStack... stacks)
	{
		this.inputs = toAEStacks(stacks);
		return this;
	}

	public PatternDetailsSimple setInputs(IAEItemStack... stacks)
	{
		// The array is kept as given, not copied, so later changes by the caller show in the
		// pattern.
		this.inputs = stacks;
		return this;
	}

	public PatternDetailsSimple setOutputs(ItemStack... stacks)
	{
		this.outputs = toAEStacks(stacks);
		return this;
	}

	private static IAEItemStack[] toAEStacks(ItemStack[] stacks)
	{
		IAEItemStack[] aeStacks = new IAEItemStack[stacks.length];
		// One AE stack for each given stack, in the same order and with the same length.
		for (int i = 0; i < stacks.length; i++) aeStacks[i] = AEApi.instance().storage().createItemStack(stacks[i]);
		return aeStacks;
	}

	/**
	 * The supplier is asked on every call, so the shown stack is never cached here.
	 */
	@Override
	public ItemStack getPattern()
	{
		return patternSupplier.get();
	}

	@Override
	public IAEItemStack[] getInputs()
	{
		return inputs;
	}

	@Override
	public IAEItemStack[] getOutputs()
	{
		return outputs;
	}

	/**
	 * Nothing is condensed: the same arrays as getInputs and getOutputs are returned, so repeated
	 * items stay as separate entries.
	 */
	@Override
	public IAEItemStack[] getCondensedInputs()
	{
		return inputs;
	}

	@Override
	public IAEItemStack[] getCondensedOutputs()
	{
		return outputs;
	}

	@Override
	public boolean canSubstitute()
	{
		return canSubstitute;
	}

	/**
	 * Null: the output is fixed by the pattern, not by a crafting grid.
	 */
	@Override
	public ItemStack getOutput(InventoryCrafting craftingInv, World world)
	{
		return null;
	}
}
