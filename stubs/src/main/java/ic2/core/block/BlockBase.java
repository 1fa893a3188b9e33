// Stand-in for IC2's BlockBase: only what this mod uses.
package ic2.core.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public abstract class BlockBase extends Block {
	private static final String RIGHT_OF = "\0\0\5\4\2\3";

	protected BlockBase(Material material) {
		super(material);
	}

	// Sprite of a side for a facing: 0 bottom, 1 top, 2 back, 3 front, 4 and 5 the two other sides.
	public static int getTextureSubIndex(int facing, int side) {
		if (side == facing) return 3;
		if (side == (facing ^ 1)) return 2;
		if (side < 2) return side;
		return side == RIGHT_OF.charAt(facing) ? 4 : 5;
	}
}
