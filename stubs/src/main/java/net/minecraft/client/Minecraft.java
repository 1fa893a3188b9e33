// Stand-in for Minecraft 1.7.10's client Minecraft: one instance holding the screen, the client player and the drawing helpers.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayerMP;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public TextureManager field_71446_o = new TextureManager();
	public FontRenderer field_71466_p = new FontRenderer();
	public EntityPlayerMP field_71439_g;
	public GuiScreen field_71462_r;
	public int field_71443_c = 854;
	public int field_71440_d = 480;

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	/**
	 * Gives the raw display size, not Minecraft's scaled GUI size.
	 */
	public void func_147108_a(GuiScreen screen) {
		field_71462_r = screen;
		if (screen != null) screen.func_146280_a(this, field_71443_c, field_71440_d);
	}
}
