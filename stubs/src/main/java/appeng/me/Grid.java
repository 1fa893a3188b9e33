// Stand-in for Applied Energistics 2's Grid: a plain grid of nodes with real item/fluid storage, energy, ticking and crafting options; events go to @MENetworkEventSubscribe methods of its machines.
package appeng.me;

import appeng.api.config.Actionable;
import appeng.api.config.PowerMultiplier;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;
import appeng.api.networking.events.MENetworkChannelsChanged;
import appeng.api.networking.events.MENetworkCraftingPatternChange;
import appeng.api.networking.events.MENetworkEvent;
import appeng.api.networking.events.MENetworkEventSubscribe;
import appeng.me.cache.CraftingGridCache;
import appeng.me.cache.EnergyGridCache;
import appeng.me.cache.GridStorageCache;
import appeng.me.cache.TickManagerCache;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Grid implements IGrid {
	private final List<GridNode> nodes = new ArrayList<>();
	public final GridStorageCache storage = new GridStorageCache(this);
	public final EnergyGridCache energy = new EnergyGridCache(this);
	public final TickManagerCache tick = new TickManagerCache();
	public final CraftingGridCache crafting = new CraftingGridCache(this);

	public void add(GridNode node) {
		nodes.add(node);
		tick.addNode(node);
		crafting.updatePatterns();
		postEvent(new MENetworkChannelsChanged());
	}

	public List<IGridNode> getNodes() {
		return new ArrayList<>(nodes);
	}

	@Override
	public MENetworkEvent postEvent(MENetworkEvent ev) {
		if (ev instanceof MENetworkCraftingPatternChange) crafting.updatePatterns();
		for (IGridNode node : getNodes()) {
			for (Method m : node.getMachine().getClass().getMethods()) {
				if (!m.isAnnotationPresent(MENetworkEventSubscribe.class) || m.getParameterCount() != 1 || !m.getParameterTypes()[0].isInstance(ev)) continue;
				try {
					m.invoke(node.getMachine(), ev);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return ev;
	}

	public void update() {
		double idle = 0;
		for (GridNode n : nodes) idle += n.proxy.getIdlePowerUsage();
		energy.extractAEPower(idle, Actionable.MODULATE, PowerMultiplier.CONFIG);
		tick.onUpdateTick();
	}
}
