// Stand-in for Minecraft 1.7.10's Tessellator: drawing is a no-op here.
package net.minecraft.client.renderer;

public class Tessellator {
	public static final Tessellator field_78398_a = new Tessellator();

	public void func_78382_b() {
	}

	/**
	 * Always 0; Minecraft returns the drawn buffer's size.
	 */
	public int func_78381_a() {
		return 0;
	}

	public void func_78374_a(double x, double y, double z, double u, double v) {
	}

	public void func_78380_c(int brightness) {
	}

	public void func_78378_d(int color) {
	}

	public void func_78370_a(int r, int g, int b, int a) {
	}

	public void func_78375_b(float x, float y, float z) {
	}
}
