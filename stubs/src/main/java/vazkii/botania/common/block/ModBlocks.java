// Stand-in for Botania's ModBlocks: plain blocks for the ones this mod uses.
package vazkii.botania.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public final class ModBlocks {
	public static Block livingrock = block(), livingwood = block(), altar = block(), runeAltar = block(), pool = block(), pylon = block(), alchemyCatalyst = block(), conjurationCatalyst = block();

	private static Block block() {
		return new Block(Material.field_151576_e) {};
	}
}
