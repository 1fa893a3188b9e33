// Stand-in for Avaritia's ItemMatterCluster: a type only, as this mod uses it.
package fox.spiteful.avaritia.items;

import net.minecraft.item.Item;

public class ItemMatterCluster extends Item {
}
