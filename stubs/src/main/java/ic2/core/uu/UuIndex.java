// Stand-in for IC2's UuIndex: UU-matter cost in buckets per item; an unknown item cannot be replicated (infinite cost).
package ic2.core.uu;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

public class UuIndex {
	public static final UuIndex instance = new UuIndex();
	private final List<ItemStack> stacks = new ArrayList<>();
	private final List<Double> costs = new ArrayList<>();

	public void add(ItemStack stack, double buckets) {
		stacks.add(stack.func_77946_l());
		costs.add(buckets);
	}

	public double getInBuckets(ItemStack stack) {
		for (int i = 0; i < stacks.size(); i++) if (stacks.get(i).func_77969_a(stack)) return costs.get(i);
		return Double.POSITIVE_INFINITY;
	}
}
