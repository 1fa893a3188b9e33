// Stand-in for Applied Energistics 2's TileInterface: only what this mod uses.
package appeng.tile.misc;

import appeng.tile.grid.AENetworkInvTile;
import net.minecraftforge.common.util.ForgeDirection;

public abstract class TileInterface extends AENetworkInvTile {
	protected ForgeDirection forward = ForgeDirection.UNKNOWN;

	public ForgeDirection getForward() {
		return forward;
	}
}
