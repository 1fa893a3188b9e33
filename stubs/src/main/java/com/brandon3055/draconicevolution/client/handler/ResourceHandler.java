// Stand-in for Draconic Evolution's ResourceHandler: only what this mod uses.
package com.brandon3055.draconicevolution.client.handler;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class ResourceHandler {
	public static void bindResource(String path) {
		Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("draconicevolution", path));
	}
}
