// Stand-in for Minecraft 1.7.10's ModelBox: only what this mod uses.
package net.minecraft.client.model;

public class ModelBox {
	/**
	 * Builds no faces, unlike Minecraft's, which computes the box's quads.
	 */
	public ModelBox(ModelRenderer renderer, int textureX, int textureY, float x, float y, float z, int dx, int dy, int dz, float inflate) {
	}
}
