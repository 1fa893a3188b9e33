// Stand-in for Minecraft 1.7.10's TextureMap: keeps the registered sprites by name.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IIconRegister {
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	private final int type;
	private final Map<String, TextureAtlasSprite> sprites = new HashMap<>();

	public TextureMap(int type) {
		this.type = type;
	}

	public int func_130086_a() {
		return type;
	}

	/**
	 * A null name is kept as a key here; Minecraft throws IllegalArgumentException.
	 */
	public IIcon func_94245_a(String name) {
		return sprites.computeIfAbsent(name, TextureAtlasSprite::new);
	}

	public boolean setTextureEntry(String name, TextureAtlasSprite sprite) {
		return sprites.putIfAbsent(name, sprite) == null;
	}
}
