// Stand-in for Minecraft 1.7.10's GLAllocation: hands out display-list ids without GL.
package net.minecraft.client.renderer;

public class GLAllocation {
	private static int next = 1;

	public static synchronized int func_74526_a(int count) {
		int first = next;
		next += count;
		return first;
	}
}
