package by.lanvinex.mwicontent.botania.tile.pools;

import vazkii.botania.common.block.tile.mana.TilePool;

/**
 * Botania mana pool whose capacity is set by its tier.
 */
public class TileManaPool extends TilePool {
	public TileManaPool(int capacity) {
		// Replaces the cap the base pool set, so the given capacity is this pool's limit.
		this.manaCap = capacity;
	}
}
