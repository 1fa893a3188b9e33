// Stand-in for Minecraft 1.7.10's EntityList: entity classes by name; only what this mod uses.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.World;

public class EntityList {
	public static Map<String, Class<? extends Entity>> field_75625_b = new HashMap<>();

	public static Entity func_75620_a(String name, World world) {
		Class<? extends Entity> cls = field_75625_b.get(name);
		try {
			return cls == null ? null : cls.getConstructor(World.class).newInstance(world);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}
}
