// Stand-in for FML's GameRegistry: keeps blocks, items and tile classes by "modid:name" in registration order.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
	/**
	 * FML takes the name prefix from the mod container being loaded; here the start sets it.
	 */
	public static String activeModId = "minecraft";
	public static final Map<String, Block> BLOCKS = new LinkedHashMap<>();
	public static final Map<String, Item> ITEMS = new LinkedHashMap<>();
	public static final Map<String, Class<? extends TileEntity>> TILES = new LinkedHashMap<>();

	public static void registerItem(Item item, String name) {
		ITEMS.put(activeModId + ":" + name, item);
	}

	public static void registerBlock(Block block, String name) {
		registerBlock(block, ItemBlock.class, name);
	}

	public static void registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
		BLOCKS.put(activeModId + ":" + name, block);
		try {
			registerItem(itemClass.getConstructor(Block.class).newInstance(block), name);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) {
		TILES.put(id, tileClass);
		TileEntity.func_145826_a(tileClass, id);
	}

	public static Item findItem(String modId, String name) {
		return ITEMS.get(modId + ":" + name);
	}

	public static UniqueIdentifier findUniqueIdentifierFor(Item item) {
		for (Map.Entry<String, Item> entry : ITEMS.entrySet()) if (entry.getValue() == item) return new UniqueIdentifier(entry.getKey());
		return null;
	}

	public static final class UniqueIdentifier {
		public final String modId;
		public final String name;

		public UniqueIdentifier(String id) {
			modId = id.substring(0, id.indexOf(':'));
			name = id.substring(id.indexOf(':') + 1);
		}

		@Override
		public String toString() {
			return modId + ":" + name;
		}
	}
}
