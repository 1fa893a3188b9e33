// Stand-in for Applied Energistics 2's BlockInterface: only what this mod uses.
package appeng.block.misc;

import appeng.block.AEBaseTileBlock;
import appeng.client.render.blocks.RenderBlockInterface;
import net.minecraft.block.material.Material;

public class BlockInterface extends AEBaseTileBlock {
	public BlockInterface() {
		super(Material.field_151573_f);
	}

	@Override
	protected RenderBlockInterface getRenderer() {
		return new RenderBlockInterface();
	}
}
