// Stand-in for Minecraft 1.7.10's entity Render: drawing is a no-op here.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class Render {
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
	}
}
