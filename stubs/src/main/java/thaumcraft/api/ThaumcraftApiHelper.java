// Stand-in for Thaumcraft 4's ThaumcraftApiHelper: an object's aspects as registered with ThaumcraftApi (null when none).
package thaumcraft.api;

import java.util.Arrays;
import net.minecraft.item.ItemStack;
import thaumcraft.api.aspects.AspectList;

public class ThaumcraftApiHelper {
	public static AspectList getObjectAspects(ItemStack stack) {
		return ThaumcraftApi.objectTags.get(Arrays.asList(stack.func_77973_b(), stack.func_77960_j()));
	}
}
