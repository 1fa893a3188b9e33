// Stand-in for Avaritia's LudicrousItems: only the item this mod uses, registered under Avaritia's name.
package fox.spiteful.avaritia.items;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.Item;

public class LudicrousItems {
	public static Item resource = new Item().func_77627_a(true).func_77655_b("avaritia_resource");

	static {
		GameRegistry.ITEMS.put("Avaritia:Resource", resource);
	}
}
