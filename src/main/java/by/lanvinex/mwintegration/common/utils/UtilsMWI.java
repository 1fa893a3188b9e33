/*
 * Static helpers for recipe ingredients, registry lookup, string joining and random chance rolls.
 * The overloads without a Random share one static instance.
 */
package by.lanvinex.mwintegration.common.utils;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;
import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import org.apache.commons.lang3.tuple.Pair;

public class UtilsMWI {

    public static final Random rand = new Random();

    /**
     * A single stack yields (stack, false). A stack array, list or ore-dictionary name yields its
     * first non-null stack paired with true. Any other input, including null or an alternative set
     * with no usable stack, returns null.
     */
    public static Pair<ItemStack, Boolean> resolveFirstStackInfo(Object object) {
        if (object instanceof ItemStack) {
            return Pair.of((ItemStack)object, false);
        } else if (object instanceof ItemStack[]) {
            for (ItemStack ingredient : (ItemStack[])object) {
                if (ingredient != null) {
                    return Pair.of(ingredient, true);
                }
            }
        } else if (object instanceof List) {
            for (Object obj : (List<?>)object) {
                if (obj instanceof ItemStack) {
                    return Pair.of((ItemStack)obj, true);
                }
            }
        } else if (object instanceof String) {
            for (ItemStack stack : OreDictionary.getOres((String) object)) {
                if (stack != null) {
                    return Pair.of(stack, true);
                }
            }
        }

        return null;
    }

    public static ItemStack findItem(String modID, String itemName, int meta) {
        return findItem(modID, itemName, meta, 1);
    }

    public static ItemStack findItem(String modID, String itemName, int meta, int stackSize) {
        Item item = GameRegistry.findItem(modID, itemName);
        // A missing item falls back to a stack of a fixed vanilla block with size one and meta
        // zero, not null. Callers can only spot the fallback by checking the item.
        return item != null ? new ItemStack(item, stackSize, meta) : new ItemStack(Blocks.field_150480_ab);
    }

    /**
     * Appends each argument's String.valueOf form with no separator. A null argument becomes
     * "null".
     */
    public static String format(Object ... objects) {
        StringBuilder builder = new StringBuilder();

        for (Object object : objects) {
            builder.append(object);
        }

        return builder.toString();
    }

    /**
     * chance is a probability: nextDouble lies in [0,1), so 0 never succeeds and 1 or more always
     * does. For example, 0.25 succeeds about a quarter of the time.
     */
    public static boolean getRandom(Random rand, double chance) {
        return rand.nextDouble() < chance;
    }

    public static boolean getRandom(double chance) {
        return rand.nextDouble() < chance;
    }

    /**
     * Same roll with chance given in percent: 25.0 succeeds when nextDouble is below 0.25.
     */
    public static boolean getPercentRandom(Random rand, double chance) {
        return rand.nextDouble() * 100.0D < chance;
    }

    public static boolean getPercentRandom(double chance) {
        return rand.nextDouble() * 100.0D < chance;
    }
}
