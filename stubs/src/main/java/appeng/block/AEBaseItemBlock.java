// Stand-in for Applied Energistics 2's AEBaseItemBlock: only what this mod uses.
package appeng.block;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class AEBaseItemBlock extends ItemBlock {
	public AEBaseItemBlock(Block id) {
		super(id);
	}

	public void addCheckedInformation(ItemStack itemStack, EntityPlayer player, List<String> toolTip, boolean advancedTooltips) {
	}
}
