// Stand-in for Applied Energistics 2's IGridHost: only what this mod uses.
package appeng.api.networking;

import appeng.api.util.AECableType;
import net.minecraftforge.common.util.ForgeDirection;

public interface IGridHost {
	IGridNode getGridNode(ForgeDirection dir);

	AECableType getCableConnectionType(ForgeDirection dir);
}
