/*
 * A 30-slot network drive for storage cells that needs a channel. On the server, updateState wraps
 * each slot's cell in a DriveWatcher for items or fluids and caches them in per-channel lists;
 * getCellArray hands those lists to the grid while the drive is active, and an inventory or
 * priority change drops the cache and posts a cell array update. For display, three ints pack ten
 * slots each as 3-bit fields, two status bits plus a blink bit, and bit 31 of the first int holds
 * power. The server rebuilds this state every 10 ticks and on power or channel events and writes
 * it to the stream; the client reads it back and decodes it in getCellStatus, isPowered and
 * isCellBlinking.
 */
package by.lanvinex.mwicontent.ae2.tile;

import appeng.api.AEApi;
import appeng.api.implementations.tiles.IChestOrDrive;
import appeng.api.networking.GridFlags;
import appeng.api.networking.events.MENetworkCellArrayUpdate;
import appeng.api.networking.events.MENetworkChannelsChanged;
import appeng.api.networking.events.MENetworkEventSubscribe;
import appeng.api.networking.events.MENetworkPowerStatusChange;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.MachineSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.ICellHandler;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.helpers.IPriorityHost;
import appeng.me.GridAccessException;
import appeng.me.storage.DriveWatcher;
import appeng.me.storage.MEInventoryHandler;
import appeng.tile.TileEvent;
import appeng.tile.events.TileEventType;
import appeng.tile.grid.AENetworkInvTile;
import appeng.tile.inventory.AppEngInternalInventory;
import appeng.tile.inventory.InvOperation;
import appeng.util.Platform;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.invoke.Invoke;

@Deprecated
public class TileDriveExtended extends AENetworkInvTile implements IChestOrDrive, IPriorityHost {

	/**
	 * An empty array, so no side exposes any slot.
	 */
	private static final int[] ACCESSIBLE_SIDES = new int[0];
	/**
	 * Thirty cells fill the three state ints at ten slots each.
	 */
	private static final int CELLS_COUNT = 30;

	private final AppEngInternalInventory inventory = new AppEngInternalInventory(this, CELLS_COUNT);
	private final BaseActionSource actionSource;
	/**
	 * Indexed by slot and filled by updateState; an entry is null for an empty slot or a cell that
	 * has no handler.
	 */
	private final ICellHandler[] cellHandlersBySlot = new ICellHandler[CELLS_COUNT];
	private final DriveWatcher<IAEItemStack>[] driveWatcherBySlot = new DriveWatcher[CELLS_COUNT];
	/**
	 * Replaced with new lists on each rebuild, so a list already given out by getCellArray keeps
	 * its old contents.
	 */
	private List<MEInventoryHandler<?>> cachedItems = new LinkedList<MEInventoryHandler<?>>();
	private List<MEInventoryHandler<?>> cachedFluids = new LinkedList<MEInventoryHandler<?>>();
	/**
	 * When false, the next updateState call rebuilds the handlers and the idle power.
	 */
	private boolean isCached = false;
	private boolean wasActive = false;
	private final int[] state = new int[] { 0, 0, 0 };
	/**
	 * World time of the last stream read or accepted blink; blink bits count only for 8 ticks
	 * after it.
	 */
	private long lastStateChange = 0;
	private int priority = 0;
	private int recalculateDisplayTimer = 10;

	public TileDriveExtended() {
		this.actionSource = new MachineSource(this);
		// The drive needs a network channel.
		getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
	}

	public int getCellCount() {
		return TileDriveExtended.CELLS_COUNT;
	}

	public int getCellStatus(final int slot) {
		if (Platform.isClient()) {
			// Example: slot 13 reads state[1] shifted by 9, keeping the two status bits and
			// leaving out the blink bit at bit 11.
			return (state[slot / 10] >> ((slot % 10) * 3)) & 3;
		}

		final ItemStack cell = inventory.func_70301_a(slot);
		final ICellHandler ch = cellHandlersBySlot[slot];
		final MEInventoryHandler<?> handler = driveWatcherBySlot[slot];

		// A null watcher means an empty slot or a cell with no item or fluid inventory.
		if (handler == null) {
			return 0; // no cell?
		} else if (handler.getChannel() == StorageChannel.ITEMS && ch != null) {
			return ch.getStatusForCell(cell, handler.getInternal());
		} else if (handler.getChannel() == StorageChannel.FLUIDS && ch != null) {
			return ch.getStatusForCell(cell, handler.getInternal());
		}

		return 0;
	}

	public boolean isPowered() {
		if (Platform.isClient()) {
			// 1 << 31 is the sign bit, which recalculateDisplay sets while the drive is active.
			return (state[0] & (1 << 31)) == (1 << 31);
		} else {
			return getProxy().isActive();
		}
	}

	public boolean isCellBlinking(final int slot) {
		final long now = field_145850_b.func_82737_E();
		if (now - lastStateChange > 8) {
			return false;
		}

		// Example: slot 25 reads state[2] at bit 5*3+2 = 17.
		final int i = slot / 10;

		return ((state[i] >> ((slot % 10) * 3 + 2)) & 0x1) == 1;
	}

	@TileEvent(TileEventType.NETWORK_READ)
	public boolean readFromStream_TileDrive(final ByteBuf data) {
		final int[] oldState = new int[3];
		System.arraycopy(state, 0, oldState, 0, 3);

		for (int i = 0; i < 3; i++) {
			state[i] = data.readInt();
		}

		// Set on every read, so blink bits arriving in the packet are shown for 8 ticks.
		lastStateChange = field_145850_b.func_82737_E();

		for (int i = 0; i < 3; i++) {
			// 0xDB6DB6DB clears bits 2, 5, …, 29, the blink positions, so a change only in
			// blinking returns false.
			if ((state[i] & 0xDB6DB6DB) != (oldState[i] & 0xDB6DB6DB)) {
				return true;
			}
		}

		return false;
	}

	@TileEvent(TileEventType.NETWORK_WRITE)
	public void writeToStream_TileDrive(final ByteBuf data) {
		// Writes the three ints in the same order that readFromStream_TileDrive reads them.
		for (int i = 0; i < 3; i++) {
			data.writeInt(state[i]);
		}
	}

	@TileEvent(TileEventType.WORLD_NBT_READ)
	public void readFromNBT_TileDrive(final NBTTagCompound data) {
		// Only the priority is read here; a missing key reads as 0.
		priority = data.func_74762_e("priority");
	}

	@TileEvent(TileEventType.WORLD_NBT_WRITE)
	public void writeToNBT_TileDrive(final NBTTagCompound data) {
		data.func_74768_a("priority", priority);
	}

	/**
	 * Cell statuses change without a grid event (a cell put in or filled), so the server also
	 * re-reads them every 10 ticks.
	 */
	@TileEvent(TileEventType.TICK)
	public void tick_TileDrive() {
		// The countdown runs only on the server and restarts at 10 after each recalculation.
		if (!field_145850_b.field_72995_K && --recalculateDisplayTimer <= 0) {
			recalculateDisplayTimer = 10;
			recalculateDisplay();
		}
	}

	@MENetworkEventSubscribe
	public void powerRender(final MENetworkPowerStatusChange c) {
		// Power changes update the display at once instead of waiting for the timer.
		recalculateDisplay();
	}

	@MENetworkEventSubscribe
	public void channelRender(final MENetworkChannelsChanged c) {
		recalculateDisplay();
	}

	/**
	 * Packs each slot's status and the powered bit, keeping blink bits younger than 8 ticks, and
	 * sends the state only when it changed. When the drive turns active or inactive the grid is
	 * told its cell array changed, as getCellArray gives cells only while active.
	 */
	private void recalculateDisplay() {
		final boolean currentActive = getProxy().isActive();
		if (wasActive != currentActive) {
			wasActive = currentActive;
			try {
				getProxy().getGrid().postEvent(new MENetworkCellArrayUpdate());
			} catch (final GridAccessException e) {
			}
		}

		// 0x24924924 sets bits 2, 5, …, 29, so blink bits younger than 8 ticks are kept and the
		// status bits are always rebuilt from scratch.
		final int blinks = field_145850_b.func_82737_E() - lastStateChange > 8 ? 0 : 0x24924924;
		final int[] newState = new int[] { state[0] & blinks, state[1] & blinks, state[2] & blinks };
		for (int x = 0; x < CELLS_COUNT; x++) {
			// Example: slot 13 with status 2 ORs 2 << 9 into newState[1].
			newState[x / 10] |= getCellStatus(x) << ((x % 10) * 3);
		}
		if (currentActive) {
			newState[0] |= 1 << 31;
		}

		// markForUpdate runs only when at least one of the three ints differs.
		if (!Arrays.equals(newState, state)) {
			System.arraycopy(newState, 0, state, 0, 3);
			markForUpdate();
		}
	}

	@Override
	public AECableType getCableConnectionType(final ForgeDirection dir) {
		return AECableType.SMART;
	}

	@Override
	public DimensionalCoord getLocation() {
		return new DimensionalCoord(this);
	}

	@Override
	public IInventory getInternalInventory() {
		return inventory;
	}

	@Override
	public boolean func_94041_b(final int j, final ItemStack itemstack) {
		// Only items the cell registry handles can go in a slot; null is rejected.
		return itemstack != null && AEApi.instance().registries().cell().isCellHandled(itemstack);
	}

	@Override
	public void onChangeInventory(final IInventory inv, final int slot, final InvOperation mc, final ItemStack removed, final ItemStack added) {
		// The cache is rebuilt here only if it was built; otherwise getCellArray or onReady builds
		// it later.
		if (isCached) {
			isCached = false; // recalculate the storage cell.
			updateState();
		}

		try {
			getProxy().getGrid().postEvent(new MENetworkCellArrayUpdate());

			final IStorageGrid gs = getProxy().getStorage();
			// Reports the removed and added stacks to the storage grid, using this drive's action
			// source.
			Platform.postChanges(gs, removed, added, actionSource);
		} catch (final GridAccessException e) {
		}

		// Runs even when the grid could not be reached.
		markForUpdate();
	}

	@Override
	public int[] getAccessibleSlotsBySide(final ForgeDirection whichSide) {
		return ACCESSIBLE_SIDES;
	}

	/**
	 * Rebuilds only when isCached is false. Idle power starts at 2.0 and adds each cell's idle
	 * drain, so two cells draining 1.0 each give 4.0. An item inventory is tried first and the
	 * fluid channel only if there is none; each watcher takes the current priority.
	 */
	private void updateState() {
		if (!isCached) {
			cachedItems = new LinkedList<MEInventoryHandler<?>>();
			cachedFluids = new LinkedList<MEInventoryHandler<?>>();
			IMEInventoryHandler<?> cell;
			double power = 2.0;

			for (int x = 0; x < inventory.func_70302_i_(); x++) {
				final ItemStack is = inventory.func_70301_a(x);

				driveWatcherBySlot[x] = null;
				cellHandlersBySlot[x] = null;

				if (is != null) {
					cellHandlersBySlot[x] = AEApi.instance().registries().cell().getHandler(is);

					if (cellHandlersBySlot[x] != null) {
						cell = cellHandlersBySlot[x].getCellInventory(is, this, StorageChannel.ITEMS);
						if (cell != null) {
							power += cellHandlersBySlot[x].cellIdleDrain(is, cell);
							final DriveWatcher<IAEItemStack> ih = new DriveWatcher(cell, is, cellHandlersBySlot[x], this);
							ih.setPriority(priority);
							driveWatcherBySlot[x] = ih;
							cachedItems.add(ih);
						} else {
							cell = cellHandlersBySlot[x].getCellInventory(is, this, StorageChannel.FLUIDS);
							if (cell != null) {
								power += cellHandlersBySlot[x].cellIdleDrain(is, cell);
								final DriveWatcher<IAEItemStack> ih = new DriveWatcher(cell, is, cellHandlersBySlot[x], this);
								ih.setPriority(priority);
								driveWatcherBySlot[x] = ih;
								cachedFluids.add(ih);
							}
						}
					}
				}
			}

			getProxy().setIdlePowerUsage(power);
			isCached = true;
		}
	}

	@Override
	public void onReady() {
		super.onReady();
		// Builds the handler cache as soon as the tile is ready.
		updateState();
	}

	@SuppressWarnings("unchecked")
	public List<IMEInventoryHandler> getCellArray(final StorageChannel channel) {
		// While inactive, a new empty list is returned; while active, the cached list itself is
		// returned, and any channel other than ITEMS gets the fluid list.
		if (getProxy().isActive()) {
			updateState();
			return channel == StorageChannel.ITEMS ? (List<IMEInventoryHandler>) (List) cachedItems : (List<IMEInventoryHandler>) (List) cachedFluids;
		}

		return new ArrayList<IMEInventoryHandler>();
	}

	@Override
	public int getPriority() {
		return priority;
	}

	@Override
	public void setPriority(final int newValue) {
		priority = newValue;
		func_70296_d();
		// The cache is rebuilt so that each new watcher carries the new priority before the grid
		// is told about the change.
		isCached = false; // recalculate the storage cell.
		updateState();
		try {
			getProxy().getGrid().postEvent(new MENetworkCellArrayUpdate());
		} catch (final GridAccessException e) {
		}
	}

	/**
	 * Ignored within 8 ticks of the last change. After more than 20 ticks all three ints are
	 * cleared first, power bit included, until the next recalculation.
	 */
	public void blinkCell(final int slot) {
		final long now = field_145850_b.func_82737_E();
		if (now - lastStateChange > 8) {
			if (now - lastStateChange > 20) {
				for (int i = 0; i < 3; i++) {
					state[i] = 0;
				}
			}

			lastStateChange = now;

			// Example: slot 7 sets bit 7*3+2 = 23 of state[0].
			final int offset = (slot % 10) * 3 + 2;

			state[slot / 10] |= 1 << offset;

			if (!field_145850_b.field_72995_K) {
				Invoke.server(() -> {
					markForUpdate();
				});
			}
		}
	}

	@Override
	public void saveChanges(final IMEInventory cellInventory) {
		// Ignores which cell inventory changed and passes this tile at its own position to the
		// world.
		field_145850_b.func_147476_b(field_145851_c, field_145848_d, field_145849_e, this);
	}

}
