// Stand-in for Applied Energistics 2's IPartRenderHelper: only what this mod uses.
package appeng.api.parts;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.util.IIcon;
import net.minecraftforge.common.util.ForgeDirection;

public interface IPartRenderHelper {
	ISimplifiedBundle useSimplifiedRendering(int x, int y, int z, IBoxProvider p, ISimplifiedBundle sim);

	void setBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ);

	void setInvColor(int color);

	void setTexture(IIcon down, IIcon up, IIcon north, IIcon south, IIcon west, IIcon east);

	void renderInventoryBox(RenderBlocks renderer);

	void renderInventoryFace(IIcon icon, ForgeDirection direction, RenderBlocks renderer);

	void renderFace(int x, int y, int z, IIcon ico, ForgeDirection face, RenderBlocks renderer);

	void renderBlock(int x, int y, int z, RenderBlocks renderer);
}
