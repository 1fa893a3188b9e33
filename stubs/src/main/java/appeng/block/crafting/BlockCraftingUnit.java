// Stand-in for Applied Energistics 2's BlockCraftingUnit: only what this mod uses.
package appeng.block.crafting;

import appeng.block.AEBaseTileBlock;
import net.minecraft.block.material.Material;

public class BlockCraftingUnit extends AEBaseTileBlock {
	public BlockCraftingUnit() {
		super(Material.field_151573_f);
		hasSubtypes = true;
	}
}
