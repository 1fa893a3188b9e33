// Stand-in for Minecraft 1.7.10's ModelRenderer: holds the boxes; drawing is a no-op here.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
	public List field_78804_l = new ArrayList();
	public boolean field_78809_i;
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;

	public ModelRenderer(ModelBase model) {
	}

	/**
	 * The rotation point is dropped; Minecraft stores it.
	 */
	public void func_78793_a(float x, float y, float z) {
	}

	public void func_78785_a(float scale) {
	}
}
