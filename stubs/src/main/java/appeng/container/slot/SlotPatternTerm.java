// Stand-in for Applied Energistics 2's SlotPatternTerm: only what this mod uses.
package appeng.container.slot;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IStorageMonitorable;
import appeng.core.sync.AppEngPacket;
import appeng.helpers.IContainerCraftingPacket;
import java.io.IOException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;

public abstract class SlotPatternTerm extends SlotCraftingTerm {
	public SlotPatternTerm(EntityPlayer player, BaseActionSource mySrc, IEnergySource energySrc, IStorageMonitorable storage, IInventory cMatrix, IInventory secondMatrix, IInventory output, int x, int y, IOptionalSlotHost h, int groupNumber, IContainerCraftingPacket c) {
		super(player, mySrc, energySrc, storage, cMatrix, secondMatrix, output, x, y, c);
	}

	/**
	 * Abstract here, so subclasses build the packet; AE2 implements it itself.
	 */
	public abstract AppEngPacket getRequest(boolean shift) throws IOException;
}
