// Stand-in for Applied Energistics 2's AENetworkInvTile: only what this mod uses.
package appeng.tile.grid;

import appeng.api.networking.IGridNode;
import appeng.api.networking.security.IActionHost;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.helpers.AENetworkProxy;
import appeng.tile.AEBaseInvTile;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Unlike Applied Energistics 2, this stub saves and loads no grid proxy state.
 */
public abstract class AENetworkInvTile extends AEBaseInvTile implements IActionHost {
	private final AENetworkProxy gridProxy = new AENetworkProxy(this);

	public AENetworkProxy getProxy() {
		return gridProxy;
	}

	@Override
	public IGridNode getGridNode(ForgeDirection dir) {
		return gridProxy.getNode();
	}

	@Override
	public IGridNode getActionableNode() {
		return gridProxy.getNode();
	}

	@Override
	public AECableType getCableConnectionType(ForgeDirection dir) {
		return AECableType.SMART;
	}

	public DimensionalCoord getLocation() {
		return new DimensionalCoord(this);
	}

	@Override
	public void onReady() {
		super.onReady();
		if (field_145850_b == null || !field_145850_b.field_72995_K) gridProxy.onReady();
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		gridProxy.update();
	}
}
