// Stand-in for Thaumcraft 4's ConfigItems: a plain item for the one this mod uses.
package thaumcraft.common.config;

import net.minecraft.item.Item;

public final class ConfigItems {
	public static Item itemEldritchObject = new Item();
}
