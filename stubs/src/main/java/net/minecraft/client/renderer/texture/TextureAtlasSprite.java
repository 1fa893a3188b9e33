// Stand-in for Minecraft 1.7.10's TextureAtlasSprite: a named icon covering the whole sheet.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon {
	protected final String field_110984_i;

	protected TextureAtlasSprite(String name) {
		field_110984_i = name;
	}

	public float func_94209_e() {
		return 0;
	}

	public float func_94212_f() {
		return 1;
	}

	public float func_94206_g() {
		return 0;
	}

	public float func_94210_h() {
		return 1;
	}
}
