// Stand-in for Applied Energistics 2's ItemEncodedPattern: the encoded pattern item, decoded by PatternHelper, and its tooltip.
package appeng.items.misc;

import appeng.api.implementations.ICraftingPatternItem;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.storage.data.IAEItemStack;
import appeng.core.localization.GuiText;
import appeng.helpers.PatternHelper;
import appeng.items.AEBaseItem;
import appeng.util.Platform;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemEncodedPattern extends AEBaseItem implements ICraftingPatternItem {
	public ItemEncodedPattern() {
		func_77625_d(1);
	}

	@Override
	public ICraftingPatternDetails getPatternForItem(ItemStack is, World w) {
		try {
			return new PatternHelper(is, w);
		} catch (Throwable t) {
			return null;
		}
	}

	/**
	 * Lists only outputs and inputs; the real tooltip also states whether the pattern allows
	 * substitutes.
	 */
	@Override
	public void addCheckedInformation(ItemStack stack, EntityPlayer player, List<String> lines, boolean displayMoreInfo) {
		ICraftingPatternDetails details = getPatternForItem(stack, player.field_70170_p);
		if (details == null) {
			lines.add(EnumChatFormatting.RED + GuiText.InvalidPattern.getLocal());
			return;
		}
		String and = ' ' + GuiText.And.getLocal() + ' ';
		boolean first = true;
		for (IAEItemStack out : details.getCondensedOutputs()) {
			if (out == null) continue;
			lines.add((first ? GuiText.Crafts.getLocal() + ": " : and) + out.getStackSize() + ' ' + Platform.getItemDisplayName(out));
			first = false;
		}
		first = true;
		for (IAEItemStack in : details.getCondensedInputs()) {
			if (in == null) continue;
			lines.add((first ? GuiText.With.getLocal() + ": " : and) + in.getStackSize() + ' ' + Platform.getItemDisplayName(in));
			first = false;
		}
	}
}
