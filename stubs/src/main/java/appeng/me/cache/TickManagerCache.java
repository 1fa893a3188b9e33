// Stand-in for Applied Energistics 2's TickManagerCache: calls IGridTickable machines at their requested rates, with sleep/wake/alert.
package appeng.me.cache;

import appeng.api.networking.IGridNode;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.ITickManager;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TickManagerCache implements ITickManager {
	private final Map<IGridNode, TickTracker> trackers = new LinkedHashMap<>();
	private long currentTick;

	private static final class TickTracker {
		TickingRequest request;
		int rate;
		long lastTick;
		boolean awake;
	}

	public void addNode(IGridNode node) {
		if (!(node.getMachine() instanceof IGridTickable)) return;
		TickingRequest tr = ((IGridTickable) node.getMachine()).getTickingRequest(node);
		if (tr == null) return;
		TickTracker tt = new TickTracker();
		tt.request = tr;
		tt.rate = (tr.minTickRate + tr.maxTickRate) / 2;
		tt.lastTick = currentTick;
		tt.awake = !tr.isSleeping;
		trackers.put(node, tt);
	}

	public void onUpdateTick() {
		currentTick++;
		for (Map.Entry<IGridNode, TickTracker> e : new ArrayList<>(trackers.entrySet())) {
			TickTracker tt = e.getValue();
			if (!tt.awake || currentTick - tt.lastTick < tt.rate) continue;
			TickRateModulation mod = ((IGridTickable) e.getKey().getMachine()).tickingRequest(e.getKey(), (int) (currentTick - tt.lastTick));
			tt.lastTick = currentTick;
			if (mod == TickRateModulation.SLEEP) tt.awake = false;
			else if (mod == TickRateModulation.IDLE) tt.rate = tt.request.maxTickRate;
			else if (mod == TickRateModulation.SLOWER) tt.rate++;
			else if (mod == TickRateModulation.FASTER) tt.rate -= 2;
			else if (mod == TickRateModulation.URGENT) tt.rate = 0;
			tt.rate = Math.max(tt.request.minTickRate, Math.min(tt.request.maxTickRate, tt.rate));
		}
	}

	@Override
	public boolean alertDevice(IGridNode node) {
		TickTracker tt = trackers.get(node);
		if (tt == null || !tt.request.canBeAlerted) return false;
		tt.awake = true;
		tt.rate = tt.request.minTickRate;
		tt.lastTick = currentTick - tt.rate;
		return true;
	}

	@Override
	public boolean sleepDevice(IGridNode node) {
		TickTracker tt = trackers.get(node);
		if (tt == null || !tt.awake) return false;
		tt.awake = false;
		return true;
	}

	@Override
	public boolean wakeDevice(IGridNode node) {
		TickTracker tt = trackers.get(node);
		if (tt == null || tt.awake) return false;
		tt.awake = true;
		tt.lastTick = currentTick;
		return true;
	}
}
