// Stand-in for Applied Energistics 2's AdaptorPlayerHand: only what this mod uses.
package appeng.util.inv;

import appeng.util.InventoryAdaptor;
import appeng.util.Platform;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class AdaptorPlayerHand extends InventoryAdaptor {
	private final EntityPlayer p;

	public AdaptorPlayerHand(EntityPlayer player) {
		p = player;
	}

	@Override
	protected ItemStack add(ItemStack is, boolean modulate) {
		if (is == null) return null;
		ItemStack hand = p.field_71071_by.func_70445_o();
		if (hand == null) {
			if (modulate) p.field_71071_by.func_70437_b(is);
			return null;
		}
		if (!Platform.isSameItemPrecise(hand, is)) return is;
		int n = Math.max(0, Math.min(is.field_77994_a, hand.func_77976_d() - hand.field_77994_a));
		if (modulate) hand.field_77994_a += n;
		return leftOver(is, is.field_77994_a - n);
	}
}
