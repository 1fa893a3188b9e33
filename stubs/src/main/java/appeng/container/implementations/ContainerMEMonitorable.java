// Stand-in for Applied Energistics 2's ContainerMEMonitorable: only what this mod uses.
package appeng.container.implementations;

import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.parts.IPart;
import appeng.api.storage.ITerminalHost;
import appeng.api.util.IConfigManager;
import appeng.api.util.IConfigurableObject;
import appeng.container.AEBaseContainer;
import appeng.me.Grid;
import appeng.util.ConfigManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class ContainerMEMonitorable extends AEBaseContainer implements IConfigurableObject {
	/**
	 * Registers no settings, unlike AE2, which adds sort and view settings.
	 */
	private final ConfigManager clientCM = new ConfigManager(null);
	private final Slot[] cellView = new Slot[5];

	public ContainerMEMonitorable(InventoryPlayer ip, ITerminalHost monitorable) {
		this(ip, monitorable, true);
	}

	protected ContainerMEMonitorable(InventoryPlayer ip, ITerminalHost monitorable, boolean bindInventory) {
		super(ip, monitorable instanceof TileEntity ? (TileEntity) monitorable : null, monitorable instanceof IPart ? (IPart) monitorable : null);
		IGridNode node = monitorable instanceof IGridHost ? ((IGridHost) monitorable).getGridNode(ForgeDirection.UNKNOWN) : null;
		if (node != null) setPowerSource(((Grid) node.getGrid()).energy);
		if (bindInventory) bindPlayerInventory(ip, 0, 0);
	}

	@Override
	public IConfigManager getConfigManager() {
		return clientCM;
	}

	/**
	 * Never filled here, so this gives null, not AE2's view-cell slot.
	 */
	public Slot getCellViewSlot(int index) {
		return cellView[index];
	}
}
