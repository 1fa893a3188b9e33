// Stand-in for Thaumcraft 4's ConfigBlocks: plain blocks for the ones this mod uses.
package thaumcraft.common.config;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public final class ConfigBlocks {
	public static Block blockMetalDevice = new Block(Material.field_151573_f) {}, blockStoneDevice = new Block(Material.field_151576_e) {};
}
