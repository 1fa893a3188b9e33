// Stand-in for IC2's BlockTextureStitched: one sprite of a block's sprite sheet (loading is not done here).
package ic2.core.block;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class BlockTextureStitched extends TextureAtlasSprite {
	public BlockTextureStitched(String name, int subIndex) {
		super(name);
	}
}
