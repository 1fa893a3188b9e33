// Stand-in for Forge's TextureStitchEvent: only what this mod uses.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.texture.TextureMap;

/**
 * Unlike Forge's, this extends no Event class.
 */
public class TextureStitchEvent {
	public final TextureMap map;

	public TextureStitchEvent(TextureMap map) {
		this.map = map;
	}

	public static class Pre extends TextureStitchEvent {
		public Pre(TextureMap map) {
			super(map);
		}
	}

	public static class Post extends TextureStitchEvent {
		public Post(TextureMap map) {
			super(map);
		}
	}
}
