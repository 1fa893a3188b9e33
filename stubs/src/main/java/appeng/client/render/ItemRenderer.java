// Stand-in for Applied Energistics 2's ItemRenderer: drawing is a no-op here.
package appeng.client.render;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

public class ItemRenderer implements IItemRenderer {
	public static final ItemRenderer INSTANCE = new ItemRenderer();

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		return true;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		return true;
	}

	/**
	 * renderItem draws nothing here, unlike AE2, which draws the item.
	 */
	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
	}
}
