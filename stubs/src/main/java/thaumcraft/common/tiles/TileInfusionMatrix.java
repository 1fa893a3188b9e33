// Stand-in for Thaumcraft 4's TileInfusionMatrix: only the private essentia list this mod reads by reflection.
package thaumcraft.common.tiles;

import net.minecraft.tileentity.TileEntity;
import thaumcraft.api.aspects.AspectList;

public class TileInfusionMatrix extends TileEntity {
	private AspectList recipeEssentia = new AspectList();
}
