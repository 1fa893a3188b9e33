// Stand-in for Minecraft 1.7.10's ScaledResolution: the GUI size at the largest scale that keeps 320x240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
	private final int width;
	private final int height;

	public ScaledResolution(Minecraft mc, int displayWidth, int displayHeight) {
		// Always auto scale; Minecraft honours the GUI scale setting.
		int scale = 1;
		while (displayWidth / (scale + 1) >= 320 && displayHeight / (scale + 1) >= 240) scale++;
		width = displayWidth / scale;
		height = displayHeight / scale;
	}

	public int func_78326_a() {
		return width;
	}

	public int func_78328_b() {
		return height;
	}
}
