// Stand-in for Minecraft 1.7.10's GuiScreen: size, buttons and the init/draw/action hooks.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;

public class GuiScreen extends Gui {
	protected static RenderItem field_146296_j = new RenderItem();
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List field_146292_n = new ArrayList();
	protected FontRenderer field_146289_q;

	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {
	}

	/**
	 * Draws nothing; Minecraft draws each button of the list here.
	 */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
	}

	protected void func_146284_a(GuiButton button) {
	}
}
