// Stand-in for Minecraft 1.7.10's RenderHelper: lighting is a no-op here.
package net.minecraft.client.renderer;

public class RenderHelper {
	public static void func_74520_c() {
	}

	public static void func_74518_a() {
	}
}
