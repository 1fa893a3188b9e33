// Stand-in for Applied Energistics 2's DimensionalCoord: only what this mod uses.
package appeng.api.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class DimensionalCoord {
	public final World w;
	public final int x;
	public final int y;
	public final int z;

	public DimensionalCoord(TileEntity s) {
		w = s.func_145831_w();
		x = s.field_145851_c;
		y = s.field_145848_d;
		z = s.field_145849_e;
	}
}
