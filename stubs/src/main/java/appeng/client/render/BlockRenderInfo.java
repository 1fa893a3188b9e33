// Stand-in for Applied Energistics 2's BlockRenderInfo: only what this mod uses.
package appeng.client.render;

import appeng.client.texture.FlippableIcon;
import net.minecraft.util.IIcon;

public class BlockRenderInfo {
	private final BaseBlockRender rendererInstance;
	private final FlippableIcon[] icons = new FlippableIcon[6];
	private IIcon[] tmpIcons;

	public BlockRenderInfo(BaseBlockRender inst) {
		rendererInstance = inst;
	}

	public BaseBlockRender getRendererInstance() {
		return rendererInstance;
	}

	public void updateIcons(FlippableIcon bottom, FlippableIcon top, FlippableIcon north, FlippableIcon south, FlippableIcon east, FlippableIcon west) {
		icons[0] = bottom;
		icons[1] = top;
		icons[2] = north;
		icons[3] = south;
		icons[4] = east;
		icons[5] = west;
	}

	public void setTemporaryRenderIcon(IIcon icon) {
		tmpIcons = icon == null ? null : new IIcon[] {icon, icon, icon, icon, icon, icon};
	}

	public void setTemporaryRenderIcons(IIcon nTopIcon, IIcon nBottomIcon, IIcon nSouthIcon, IIcon nNorthIcon, IIcon nEastIcon, IIcon nWestIcon) {
		tmpIcons = new IIcon[] {nBottomIcon, nTopIcon, nNorthIcon, nSouthIcon, nEastIcon, nWestIcon};
	}

	/**
	 * Takes a side index, 0 down to 5 west, where AE2 takes a ForgeDirection.
	 */
	public IIcon getTexture(int side) {
		return tmpIcons != null ? tmpIcons[side] : icons[side];
	}
}
