// Stand-in for Applied Energistics 2's AEBaseItem: only what this mod uses.
package appeng.items;

import java.util.List;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class AEBaseItem extends Item {
	public void addCheckedInformation(ItemStack stack, EntityPlayer player, List<String> lines, boolean displayMoreInfo) {
	}

	protected void getCheckedSubItems(Item sameItem, CreativeTabs creativeTab, List<ItemStack> itemStacks) {
		itemStacks.add(new ItemStack(sameItem, 1, 0));
	}
}
