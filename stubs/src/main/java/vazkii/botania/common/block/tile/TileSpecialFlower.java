// Stand-in for Botania's TileSpecialFlower: a placed special flower; hosts the sub-tile registered under its name and ticks it.
package vazkii.botania.common.block.tile;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.subtile.SubTileEntity;

public class TileSpecialFlower extends TileMod {
	private SubTileEntity subTile;

	public void setSubTile(String name) {
		try {
			subTile = BotaniaAPI.getSubTileMapping(name).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		subTile.setSupertile(this);
	}

	public SubTileEntity getSubTile() {
		return subTile;
	}

	/**
	 * Unlike Botania, this stub saves no sub-tile, so after a reload nothing ticks.
	 */
	public void func_145845_h() {
		if (subTile != null) subTile.onUpdate();
	}
}
