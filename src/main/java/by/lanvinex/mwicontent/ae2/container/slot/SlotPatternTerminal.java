/*
 * Pattern terminal output slot that differs from its parent only in the packet it builds for a
 * request. getRequest returns a PacketSlotCraftingTerminal carrying the shift flag, so that packet
 * type handles the click. Everything else, including all constructor arguments, goes straight to
 * SlotPatternTerm.
 */
package by.lanvinex.mwicontent.ae2.container.slot;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IStorageMonitorable;
import appeng.container.slot.IOptionalSlotHost;
import appeng.container.slot.SlotPatternTerm;
import appeng.core.sync.AppEngPacket;
import appeng.helpers.IContainerCraftingPacket;

import by.lanvinex.mwicontent.ae2.network.PacketSlotCraftingTerminal;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;

public class SlotPatternTerminal extends SlotPatternTerm {
    
    public SlotPatternTerminal(EntityPlayer player, BaseActionSource machineSource, IEnergySource energySource, IStorageMonitorable storage, IInventory patternGrid, IInventory craftingGrid, IInventory invOutput, int x, int y, IOptionalSlotHost osh, int groupNumber, final IContainerCraftingPacket ccp) {
        super(player, machineSource, energySource, storage, patternGrid, craftingGrid, invOutput, x, y, osh, groupNumber, ccp);
        
    }
    
    /**
     * The shift flag passes unchanged into the packet.
     */
    @Override
    public AppEngPacket getRequest(boolean shift) throws IOException {
        return new PacketSlotCraftingTerminal(shift);
    }
    
}
