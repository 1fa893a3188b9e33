// Stand-in for Applied Energistics 2's AENetworkTile: only what this mod uses.
package appeng.tile.grid;

import appeng.api.networking.IGridNode;
import appeng.api.networking.security.IActionHost;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.helpers.AENetworkProxy;
import appeng.tile.AEBaseTile;
import appeng.tile.TileEvent;
import appeng.tile.events.TileEventType;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

public class AENetworkTile extends AEBaseTile implements IActionHost {
	private final AENetworkProxy gridProxy = new AENetworkProxy(this);

	/**
	 * Empty here, as is the write handler below; in AE2 these read and write the grid proxy's
	 * data.
	 */
	@TileEvent(TileEventType.WORLD_NBT_READ)
	public void readFromNBT_AENetwork(NBTTagCompound data) {
	}

	@TileEvent(TileEventType.WORLD_NBT_WRITE)
	public void writeToNBT_AENetwork(NBTTagCompound data) {
	}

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
