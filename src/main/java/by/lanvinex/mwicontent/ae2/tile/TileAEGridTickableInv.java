package by.lanvinex.mwicontent.ae2.tile;

import appeng.api.implementations.ICraftingPatternItem;
import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.events.MENetworkCraftingPatternChange;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.apiext.IAdvancedCraftingProvider;
import appeng.me.GridAccessException;
import appeng.tile.grid.AENetworkInvTile;
import appeng.tile.inventory.InvOperation;

import by.lanvinex.basicfml.collections.GDXArray;

import java.util.function.Predicate;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;
import ru.justagod.cutter.invoke.Invoke;

/**
 * Inventory variant of TileAEGridTickable with the same side split. Subclasses override the client
 * and server hooks; the interface methods are final.
 */
public abstract class TileAEGridTickableInv extends AENetworkInvTile implements IGridTickable {

	/**
	 * Delegates to the client hook only when field_145850_b.field_72995_K is true. Otherwise it
	 * delegates to the server hook.
	 */
	@Override
	public final TickingRequest getTickingRequest(IGridNode node) {
		return field_145850_b.field_72995_K ? Invoke.clientValue(() -> getTickingRequestClient(node)) : Invoke.serverValue(() -> getTickingRequestServer(node));
	}

	/**
	 * Same side split as getTickingRequest.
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
	 * Default client hook: sleep whenever ticked.
	 */
	@GradleSideOnly(GradleSide.CLIENT)
	public TickRateModulation tickingRequestClient(IGridNode node, int ticksSinceLastCall) {
		return TickRateModulation.SLEEP;
	}

	/**
	 * Inventory changes are ignored here. Subclasses override this to react.
	 */
	@Override
	public void onChangeInventory(IInventory inv, int slot, InvOperation mc, ItemStack removedStack, ItemStack newStack) {

	}

	/**
	 * Refills the list with the details of the valid patterns among the stacks, and tells the grid
	 * that the provider's crafting options changed.
	 */
	@SuppressWarnings("unchecked")
	@GradleSideOnly(GradleSide.SERVER)
	protected <T extends ICraftingPatternDetails> void refillCraftingList(IAdvancedCraftingProvider provider, Iterable<ItemStack> patterns, GDXArray<T> list, Predicate<ICraftingPatternDetails> valid) {
		list.size = 0;
		for (ItemStack stack : patterns) {
			if (stack != null && stack.func_77973_b() instanceof ICraftingPatternItem) {
				ICraftingPatternDetails details = ((ICraftingPatternItem) stack.func_77973_b()).getPatternForItem(stack, field_145850_b);
				if (valid.test(details)) list.add((T) details);
			}
		}
		try {
			getProxy().getGrid().postEvent(new MENetworkCraftingPatternChange(provider, getProxy().getNode()));
		} catch (GridAccessException e) {}
	}

}
