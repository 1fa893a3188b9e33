// Stand-in for Draconic Evolution's ModBlocks: only the blocks this mod uses.
package com.brandon3055.draconicevolution.common;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class ModBlocks {
	public static Block draconiumBlock = new Block(Material.field_151573_f) {}.func_149663_c("draconiumBlock");
	public static Block draconicBlock = new Block(Material.field_151573_f) {}.func_149663_c("draconicBlock");
}
