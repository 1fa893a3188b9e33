package by.lanvinex.mwicontent.ae2.tile;

import appeng.api.config.Actionable;
import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.MachineSource;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.GridAccessException;
import appeng.tile.inventory.AppEngInternalInventory;
import appeng.util.item.AEItemStack;

import by.lanvinex.mwicontent.ae2.ContentAE2Config;

import fox.spiteful.avaritia.items.ItemMatterCluster;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

/**
 * Network tile holding up to 27 Avaritia matter clusters; needs a channel and joins through a
 * smart cable. The inventory is saved by the base tile.
 */
public class TileClusterUnpacker extends TileAEGridTickableInv {

	/**
	 * Empty, so no side exposes a slot to automation.
	 */
	private static final int[] ACCESSIBLE_SIDES = new int[0];

	/**
	 * 27 slots; only matter clusters are accepted, as decided by func_94041_b.
	 */
	protected final AppEngInternalInventory inventoryClusters = new AppEngInternalInventory(this, 27);

	/**
	 * Names this tile as the source of every injection into the network storage.
	 */
	private final MachineSource actionSource = new MachineSource(this);

	public TileClusterUnpacker() {
		// Set in the constructor, so the tile only works with a channel.
		getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
	}

	@GradleSideOnly(GradleSide.SERVER)
	@Override
	public TickingRequest getTickingRequestServer(IGridNode node) {
		// The tick interval stays between the two configured bounds.
		return new TickingRequest(ContentAE2Config.CLUSTER_UNPACKER_TICKRATE_MIN, ContentAE2Config.CLUSTER_UNPACKER_TICKRATE_MAX, false, false);
	}

	/**
	 * Empties one cluster per tick into the network's item storage, ticking faster while there are
	 * clusters and back at the slowest rate when there are none, or when the storage would not take
	 * all of the first one, which then stays.
	 */
	@GradleSideOnly(GradleSide.SERVER)
	@Override
	public TickRateModulation tickingRequestServer(IGridNode node, int ticksSinceLastCall) {
		// Only the first occupied slot is handled; each branch below returns, so a second cluster
		// waits for the next tick.
		for (int i = 0; i < inventoryClusters.func_70302_i_(); i++) {
			ItemStack cluster = inventoryClusters.func_70301_a(i);
			if (cluster == null) continue;
			try {
				IMEMonitor<IAEItemStack> storage = getProxy().getStorage().getItemInventory();
				for (ItemStack stack : ItemMatterCluster.getClusterData(cluster)) {
					// The whole cluster is simulated first, so its contents are inserted either
					// completely or not at all.
					if (storage.injectItems(AEItemStack.create(stack), Actionable.SIMULATE, actionSource) != null) return TickRateModulation.IDLE;
				}
				for (ItemStack stack : ItemMatterCluster.getClusterData(cluster)) {
					storage.injectItems(AEItemStack.create(stack), Actionable.MODULATE, actionSource);
				}
				// The slot is emptied only after every stack has been inserted.
				inventoryClusters.func_70299_a(i, null);
			} catch (GridAccessException e) {
			}
			// FASTER is also returned when the grid is unreachable; the cluster stays in its slot.
			return TickRateModulation.FASTER;
		}
		return TickRateModulation.IDLE;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		// Null stacks are refused, and so is anything that is not a matter cluster.
		return stack != null && stack.func_77973_b() instanceof ItemMatterCluster;
	}

	@Override
	public IInventory getInternalInventory() {
		return inventoryClusters;
	}

	@Override
	public DimensionalCoord getLocation() {
		return new DimensionalCoord(this);
	}

	@Override
	public AECableType getCableConnectionType(ForgeDirection dir) {
		// Smart cable connection on every side.
		return AECableType.SMART;
	}

	@Override
	public int[] getAccessibleSlotsBySide(ForgeDirection whichSide) {
		return ACCESSIBLE_SIDES;
	}
}
