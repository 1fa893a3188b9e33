package by.lanvinex.mwicontent.ae2.tile;

import appeng.api.networking.IGridNode;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.tile.grid.AENetworkTile;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;
import ru.justagod.cutter.invoke.Invoke;

/**
 * Base for grid-tickable tiles. Ticking work reaches the client or server hooks below, by side; subclasses
 * override those hooks, not the final interface methods.
 */
public abstract class TileAEGridTickable extends AENetworkTile implements IGridTickable {

	/**
	 * When field_145850_b.field_72995_K is true this delegates to getTickingRequestClient.
	 * Otherwise it delegates to getTickingRequestServer.
	 */
	@Override
	public final TickingRequest getTickingRequest(IGridNode node) {
		return field_145850_b.field_72995_K ? Invoke.clientValue(() -> getTickingRequestClient(node)) : Invoke.serverValue(() -> getTickingRequestServer(node));
	}

	/**
	 * Same side split as getTickingRequest. The server branch delegates to tickingRequestServer.
	 */
	@Override
	public final TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
		return field_145850_b.field_72995_K ? Invoke.clientValue(() -> tickingRequestClient(node, ticksSinceLastCall)) : Invoke.serverValue(() -> tickingRequestServer(node, ticksSinceLastCall));
	}

	/**
	 * Default server hook: no ticking request.
	 */
	@GradleSideOnly(GradleSide.SERVER)
	public TickingRequest getTickingRequestServer(IGridNode node) {
		return null;
	}

	/**
	 * Default server hook: no tick, sleep whenever ticked.
	 */
	@GradleSideOnly(GradleSide.SERVER)
	public TickRateModulation tickingRequestServer(IGridNode node, int ticksSinceLastCall) {
		return TickRateModulation.SLEEP;
	}

	/**
	 * Default client hook: no ticking request.
	 */
	@GradleSideOnly(GradleSide.CLIENT)
	public TickingRequest getTickingRequestClient(IGridNode node) {
		return null;
	}

	/**
	 * Default client hook: once ticking, ask to sleep.
	 */
	@GradleSideOnly(GradleSide.CLIENT)
	public TickRateModulation tickingRequestClient(IGridNode node, int ticksSinceLastCall) {
		return TickRateModulation.SLEEP;
	}

}
