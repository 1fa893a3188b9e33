// Stand-in for IC2's GuiIC2: draws its background texture; only what this mod uses.
package ic2.core;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.ResourceLocation;

public abstract class GuiIC2 extends GuiContainer {
	protected int xoffset;
	protected int yoffset;

	public GuiIC2(ContainerBase<?> container) {
		super(container);
	}

	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		field_146297_k.field_71446_o.func_110577_a(getResourceLocation());
		xoffset = (field_146294_l - field_146999_f) / 2;
		yoffset = (field_146295_m - field_147000_g) / 2;
		func_73729_b(xoffset, yoffset, 0, 0, field_146999_f, field_147000_g);
	}

	protected abstract ResourceLocation getResourceLocation();
}
