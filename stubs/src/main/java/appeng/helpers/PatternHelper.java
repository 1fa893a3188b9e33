// Stand-in for Applied Energistics 2's PatternHelper: an encoded pattern's "in" and "out" stacks, "crafting" (a crafting-table pattern) and "substitute" flags.
package appeng.helpers;

import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;
import appeng.util.item.ItemList;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

public class PatternHelper implements ICraftingPatternDetails {
	private final ItemStack pattern;
	private final boolean isCrafting, canSubstitute;
	private final IAEItemStack[] inputs, outputs, condensedInputs, condensedOutputs;
	private int priority;

	/**
	 * Ignores the world argument; the real helper uses it to look up the recipe of a crafting
	 * pattern and rejects the pattern when no recipe matches.
	 */
	public PatternHelper(ItemStack is, World w) {
		NBTTagCompound tag = is.func_77978_p();
		if (tag == null) throw new IllegalArgumentException("No pattern here!");
		pattern = is;
		isCrafting = tag.func_74767_n("crafting");
		canSubstitute = tag.func_74767_n("substitute");
		inputs = read(tag.func_150295_c("in", 10));
		outputs = read(tag.func_150295_c("out", 10));
		condensedInputs = condense(inputs);
		condensedOutputs = condense(outputs);
		if (condensedInputs.length == 0 || condensedOutputs.length == 0) throw new IllegalStateException("No pattern here!");
	}

	private static IAEItemStack[] read(NBTTagList list) {
		IAEItemStack[] stacks = new IAEItemStack[list.func_74745_c()];
		for (int i = 0; i < stacks.length; i++) stacks[i] = AEItemStack.create(ItemStack.func_77949_a(list.func_150305_b(i)));
		return stacks;
	}

	private static IAEItemStack[] condense(IAEItemStack[] stacks) {
		ItemList<IAEItemStack> merged = new ItemList<>();
		for (IAEItemStack stack : stacks) merged.add(stack);
		List<IAEItemStack> list = new ArrayList<>();
		merged.forEach(list::add);
		return list.toArray(new IAEItemStack[0]);
	}

	@Override
	public ItemStack getPattern() {
		return pattern;
	}

	@Override
	public boolean isValidItemForSlot(int slotIndex, ItemStack itemStack, World world) {
		return slotIndex < inputs.length && inputs[slotIndex] != null && inputs[slotIndex].equals(AEItemStack.create(itemStack));
	}

	@Override
	public boolean isCraftable() {
		return isCrafting;
	}

	@Override
	public IAEItemStack[] getInputs() {
		return inputs;
	}

	@Override
	public IAEItemStack[] getCondensedInputs() {
		return condensedInputs;
	}

	@Override
	public IAEItemStack[] getCondensedOutputs() {
		return condensedOutputs;
	}

	@Override
	public IAEItemStack[] getOutputs() {
		return outputs;
	}

	@Override
	public boolean canSubstitute() {
		return canSubstitute;
	}

	@Override
	public ItemStack getOutput(InventoryCrafting craftingInv, World world) {
		// Returns the first condensed output without looking at the grid's contents; the real
		// helper returns the result of the matching recipe.
		return isCrafting ? condensedOutputs[0].getItemStack() : null;
	}

	@Override
	public int getPriority() {
		return priority;
	}

	@Override
	public void setPriority(int priority) {
		this.priority = priority;
	}
}
