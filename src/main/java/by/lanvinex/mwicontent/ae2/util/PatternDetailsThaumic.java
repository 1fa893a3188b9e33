/*
 * Describes an AE2 crafting pattern backed by a Thaumcraft crucible or infusion recipe. The
 * constructor loads the stacks stored under "in" in the pattern's NBT into a 24-slot inventory and
 * looks up the matching recipe with getRecipeFor. From that recipe it builds the AE input and
 * output arrays, and it throws when the tag, the stacks or the recipe are missing. For alchemy the
 * single input is the recipe's catalyst, or a fixed block when there is none; for infusion the
 * inputs are the stored stacks. Outputs are copies with wildcard damage cleared by fixItemDamage,
 * and the recipe's aspects are kept both as given and sorted.
 */
package by.lanvinex.mwicontent.ae2.util;

import appeng.api.AEApi;
import appeng.api.storage.data.IAEItemStack;
import appeng.apiext.ICraftingPatternDetailsExtension;

import by.lanvinex.basicfml.collections.GDXArray;
import by.lanvinex.basicfml.inventory.Inventory;
import by.lanvinex.mwicontent.thaumcraft.util.AspectArray;

import java.util.ArrayList;

import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.crafting.CrucibleRecipe;
import thaumcraft.api.crafting.InfusionRecipe;

public class PatternDetailsThaumic extends PatternDetailsDummy implements ICraftingPatternDetailsExtension
{
	private final ThaumicPatternType patternType;
	private final ItemStack stack;

	private final AspectList aspectList;
	private final Aspect[] aspectTypes;
	private final Object recipe;
	private final IAEItemStack[] inputs, outputs, condensedInputs, condensedOutputs;

	public PatternDetailsThaumic(ThaumicPatternType patternType, ItemStack stack,
								 World world) {
		this.patternType = patternType;
		this.stack = stack;
		NBTTagCompound tag = stack.func_77978_p();
		if (tag == null) throw new IllegalArgumentException("ItemStack doesn't have a nbt tag");
		NBTTagList inputList = tag.func_150295_c("in", 10);
		// The 24 slots match the 8 by 3 matrix reported by getCraftingMatrixHeight and
		// getCraftingMatrixWidth.
		Inventory invCrafting = new Inventory(24); GDXArray<IAEItemStack> inputsArray = new GDXArray<IAEItemStack>(false, true, 24);
		for (int i = 0; i < inputList.func_74745_c(); i++) {
			ItemStack stackInput = ItemStack.func_77949_a(inputList.func_150305_b(i));
			invCrafting.func_70299_a(i, stackInput);
			// inputsArray keeps one entry per stored stack in list order; the infusion branch
			// later drops null entries to build the condensed inputs.
			inputsArray.add(AEApi.instance().storage().createItemStack(stackInput));
		}
		if (inputsArray.isEmpty()) throw new IllegalStateException("No inputs has been found");
		if (patternType == ThaumicPatternType.ALCHEMY) {
			// getRecipeFor reads the slots back and, for alchemy, needs exactly one stored stack,
			// which it takes as the wanted output.
			CrucibleRecipe recipe = (CrucibleRecipe) getRecipeFor(ThaumicPatternType.ALCHEMY, invCrafting);
			if (recipe != null && recipe.getRecipeOutput() != null) {
				if (recipe.catalyst != null && (getCrucibleCatalystStack(recipe.catalyst) == null))
					throw new IllegalStateException("Invalid catalyst");
				// A copy of the first catalyst choice, or one fixed block when the recipe has no
				// catalyst, becomes the only input. The recipe's aspects are exposed separately
				// through aspectList.
				ItemStack input = fixItemDamage(recipe.catalyst == null ? new ItemStack(Blocks.field_150347_e, 1, 0) : getCrucibleCatalystStack(recipe.catalyst));
				IAEItemStack aeInput = AEApi.instance().storage().createItemStack(input);
				// The plain and condensed views share one array here.
				this.condensedInputs = this.inputs = new IAEItemStack[] {aeInput};
				IAEItemStack output = AEApi.instance().storage().createItemStack(fixItemDamage(recipe.getRecipeOutput()));
				this.condensedOutputs = this.outputs = new IAEItemStack[] {output};
				this.aspectList = recipe.aspects;
				this.recipe = recipe;
			} else throw new IllegalStateException("No recipe has been found");
		} else {
			InfusionRecipe recipe = (InfusionRecipe) getRecipeFor(ThaumicPatternType.INFUSION, invCrafting);
			if (recipe != null && recipe.getRecipeOutput() instanceof ItemStack) {
				if (recipe.getRecipeInput() == null) throw new IllegalStateException("Input ingredient hasn't been found");
				this.inputs = inputsArray.toArray(IAEItemStack.class);
				// Resetting size empties inputsArray so that only the non-null stacks are re-added
				// for condensedInputs, while inputs keeps every entry.
				inputsArray.size = 0;
				for(IAEItemStack aeStack : inputs) {
					if(aeStack != null) inputsArray.add(aeStack);
				}
				this.condensedInputs = inputsArray.toArray(IAEItemStack.class);
				IAEItemStack output = AEApi.instance().storage().createItemStack(fixItemDamage((ItemStack) recipe.getRecipeOutput()));
				this.condensedOutputs = this.outputs = new IAEItemStack[] {output};
				this.aspectList = recipe.aspects;
				this.recipe = recipe;
			} else throw new IllegalStateException("No recipe has been found");
		}
		// Never null: an empty array is used when the recipe has no aspects.
		this.aspectTypes = aspectList == null ? new Aspect[0] : aspectList.getAspectsSorted();
	}

	@Override
	public ItemStack getPattern() {
		return stack;
	}

	@Override
	public IAEItemStack[] getInputs() {
		return inputs;
	}

	@Override
	public IAEItemStack[] getOutputs() {
		return outputs;
	}

	public IAEItemStack[] getCondensedInputs() {
		return condensedInputs;
	}

	public IAEItemStack[] getCondensedOutputs() {
		return condensedOutputs;
	}

	public int getCraftingMatrixHeight() {
		return 8;
	}

	public int getCraftingMatrixWidth() {
		return 3;
	}

	@Override
	public boolean isValidItemForSlot(int i, ItemStack itemStack,
									  World world) {
		// Rejects every item in every slot.
		return false;
	}

	public ItemStack getOutput(InventoryCrafting craftingInv, World world) {
		return null;
	}

	public ThaumicPatternType getPatternType() {
		return patternType;
	}

	public AspectList getAspectList() {
		return aspectList;
	}

	/**
	 * A fresh copy of the recipe's aspects (empty when it has none), for a consumer to draw down.
	 */
	public AspectArray getInfusionAspectList() {
		AspectArray aspectArray = new AspectArray();
		if (aspectList != null) aspectArray.aspects.putAll(aspectList.aspects);
		return aspectArray;
	}

	public Aspect[] getAspectTypes() {
		return aspectTypes;
	}

	public Object getRecipe() {
		return recipe;
	}

	@SuppressWarnings("unchecked")
	public static <T> T getRecipeFor(ThaumicPatternType patternType, IInventory invCrafting) {
		if (patternType == null || invCrafting == null) return null;
		InventoryArrayList ingredients = new InventoryArrayList();
		// Empty slots are skipped, so ingredients is a dense list of the occupied stacks in slot
		// order.
		for (int i = 0; i < invCrafting.func_70302_i_(); ++i) {
			ItemStack stack = invCrafting.func_70301_a(i);
			if (stack == null) continue;
			ingredients.stacks.add(stack);
		}
		switch (patternType) {
			case ALCHEMY:
				// an alchemy pattern holds the wanted output as its only ingredient
				ItemStack stackOutput = ingredients.func_70302_i_() == 1 ? ingredients.func_70301_a(0) : null;
				if (stackOutput != null) for (Object object : ThaumcraftApi.getCraftingRecipes()) {
					if (object instanceof CrucibleRecipe) {
						CrucibleRecipe recipe = (CrucibleRecipe) object;
						// Skips recipes whose catalyst cannot be turned into a stack, the same
						// test the constructor applies, so a returned recipe never fails it there.
						if (recipe.catalyst != null && (getCrucibleCatalystStack(recipe.catalyst) == null)) continue;
						// The first registered recipe whose output matches wins; later recipes for
						// the same item are never reached.
						if (InfusionRecipe.areItemStacksEqual(recipe.recipeOutput, stackOutput, false))
							return (T) recipe;
					}
				}
				break;
			case INFUSION:
				for (Object object : ThaumcraftApi.getCraftingRecipes())
					if (object instanceof InfusionRecipe) {
						// Returns the first infusion recipe that passInfusionRecipe accepts, in
						// registry order.
						InfusionRecipe recipe = passInfusionRecipe((InfusionRecipe) object, ingredients);
						if (recipe != null) return (T) recipe;
					}
				break;
			default:
		}
		return null;
	}

	private static ItemStack getCrucibleCatalystStack(Object catalyst) {
		if (catalyst instanceof ItemStack) return (ItemStack) catalyst;
		else if (catalyst instanceof ArrayList) {
			ArrayList<?> collection = (ArrayList<?>) catalyst;
			if (collection.isEmpty()) return null;
			Object first = collection.get(0);
			return first instanceof ItemStack ? (ItemStack) first : null;
		}
		return null;
	}
	
	/**
	 * Returns the matched recipe's own output stack, not the damage-fixed copy the constructor
	 * builds.
	 */
	public static ItemStack getMatchedOutput(ThaumicPatternType type, IInventory invCrafting) {
		Object recipeObj = PatternDetailsThaumic.getRecipeFor(type, invCrafting);
		if (recipeObj == null) return null;
		switch (type) {
			case ALCHEMY:
				return ((CrucibleRecipe) recipeObj).getRecipeOutput();
			case INFUSION:
				InfusionRecipe recipe = (InfusionRecipe) recipeObj;
				if (recipe.getRecipeOutput() instanceof ItemStack)
					return (ItemStack) recipe.getRecipeOutput();
				break;
		}
		return null;
	}

	/**
	 * Matches when one ingredient equals the recipe's central input and every other ingredient
	 * consumes a distinct equal component, with none left over. For components [A, A, B] and
	 * ingredients [centre, A, B, A], A takes slot 0, B takes slot 2 and the second A takes slot 1;
	 * all are consumed, so the recipe matches. Ingredients [centre, A, B] leave one A unconsumed
	 * and return null.
	 */
	private static InfusionRecipe passInfusionRecipe(InfusionRecipe recipe, InventoryArrayList ingredients) {
		if (recipe.getRecipeOutput() instanceof ItemStack) {
			ItemStack ingredientInput = null;
			for (int i = 0; i < ingredients.func_70302_i_(); i++)
				if (InfusionRecipe.areItemStacksEqual(ingredients.func_70301_a(i), recipe.recipeInput, true)) {
					ingredientInput = ingredients.func_70301_a(i); break;
				}
				if (ingredientInput == null) return null;
			ItemStack[] componentsArray = new ItemStack[recipe.components.length];
			// Works on a copy so that nulling matched components leaves the recipe's own array
			// untouched.
			System.arraycopy(recipe.components, 0, componentsArray, 0, componentsArray.length);
			for (int i = 0; i < ingredients.func_70302_i_(); i++) {
				ItemStack ingredient = ingredients.func_70301_a(i);
				// The identity check skips only the one stack picked as the centre; any other
				// stack equal to it must still match a component.
				if (ingredient == ingredientInput) continue; boolean taken = false;
				for (int j = 0; j < componentsArray.length; j++) {
					ItemStack component = componentsArray[j];
					if (component != null && InfusionRecipe.areItemStacksEqual(ingredient, component, true)) {
						taken = true;
						componentsArray[j] = null;
						break;
					}
				}
				if (!taken) return null;
			}
			for (ItemStack itemStack : componentsArray)
				if (itemStack != null) return null;
			return recipe;
		}
		return null;
	}

	/**
	 * Damage 32767 is the wildcard value; it is reset to 0 so a concrete item is requested. A copy
	 * is changed, never the recipe's or the ore dictionary's own stack.
	 */
	private ItemStack fixItemDamage(ItemStack stack) {
		if (stack == null) return null;
		stack = stack.func_77946_l();
		if (stack.func_77960_j() == 32767) stack.func_77964_b(0);
		return stack;
	}

	@Override
	public int hashCode() {
		return recipe != null ? recipe.hashCode() : null;
	}

	@Override
	public boolean equals(Object other) {
		if(other == this) return true;
		// Equal when both hold the same recipe object. Because getRecipeFor returns registry
		// entries, two patterns for the same registered recipe compare equal.
		if(other instanceof PatternDetailsThaumic) return recipe == ((PatternDetailsThaumic) other).recipe;
		return false;
	}

	public enum ThaumicPatternType {
		ALCHEMY, INFUSION;

		/**
		 * Cached once so that fromOrdinal does not copy the array on each call.
		 */
		private final static ThaumicPatternType[] values = values();

		public static ThaumicPatternType fromOrdinal(int ordinal) {
			// Out-of-range ordinals map to the first constant: 5 becomes 0, and -1 becomes max(0,
			// -1) = 0, both giving ALCHEMY.
			return values[Math.max(0, ordinal > values.length - 1 ? 0 : ordinal)];
		}
	}
}
