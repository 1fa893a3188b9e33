// Stand-in for Applied Energistics 2's AdaptorIInventory: only what this mod uses.
package appeng.util.inv;

import appeng.util.InventoryAdaptor;
import appeng.util.Platform;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class AdaptorIInventory extends InventoryAdaptor {
	private final IInventory i;
	private final int slots;

	public AdaptorIInventory(IInventory s, int slots) {
		i = s;
		this.slots = slots;
	}

	@Override
	protected ItemStack add(ItemStack is, boolean modulate) {
		if (is == null) return null;
		int left = is.field_77994_a;
		int max = Math.min(is.func_77976_d(), i.func_70297_j_());
		for (int pass = 0; pass < 2; pass++) {
			for (int x = 0; x < slots && left > 0; x++) {
				ItemStack s = i.func_70301_a(x);
				if (pass == 0 && s != null && Platform.isSameItemPrecise(s, is) && s.field_77994_a < max) {
					int n = Math.min(left, max - s.field_77994_a);
					left -= n;
					if (modulate) {
						s.field_77994_a += n;
						i.func_70299_a(x, s);
					}
				} else if (pass == 1 && s == null && i.func_94041_b(x, is)) {
					int n = Math.min(left, max);
					left -= n;
					if (modulate) i.func_70299_a(x, leftOver(is, n));
				}
			}
		}
		return leftOver(is, left);
	}
}
