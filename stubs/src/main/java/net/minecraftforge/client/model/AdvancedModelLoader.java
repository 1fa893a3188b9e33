// Stand-in for Forge's AdvancedModelLoader: models are not read here; the model draws nothing.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader {
	public static IModelCustom loadModel(ResourceLocation resource) {
		return new IModelCustom() {
			public void renderAll() {
			}

			public void renderPart(String partName) {
			}
		};
	}
}
