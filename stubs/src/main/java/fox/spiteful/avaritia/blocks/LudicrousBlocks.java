// Stand-in for Avaritia's LudicrousBlocks: only the block this mod uses, registered under Avaritia's name.
package fox.spiteful.avaritia.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

public class LudicrousBlocks {
	public static Block resource_block = new Block(Material.field_151573_f) {}.func_149663_c("avaritia_resourceblock");

	static {
		GameRegistry.BLOCKS.put("Avaritia:Resource_Block", resource_block);
		GameRegistry.ITEMS.put("Avaritia:Resource_Block", Item.func_150898_a(resource_block));
	}
}
