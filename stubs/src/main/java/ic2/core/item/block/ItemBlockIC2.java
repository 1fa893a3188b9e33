// Stand-in for IC2's ItemBlockIC2: only what this mod uses.
package ic2.core.item.block;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class ItemBlockIC2 extends ItemBlock {
	public ItemBlockIC2(Block block) {
		super(block);
	}
}
