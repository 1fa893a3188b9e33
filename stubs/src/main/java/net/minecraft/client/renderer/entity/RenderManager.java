// Stand-in for Minecraft 1.7.10's RenderManager: one plain renderer for every entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class RenderManager {
	public static RenderManager field_78727_a = new RenderManager();
	private final Render render = new Render();

	public Render func_78713_a(Entity entity) {
		return render;
	}
}
