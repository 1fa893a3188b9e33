/*
 * Mana pool tile sized by the Asgard capacity setting in ContentBotaniaConfig.
 */
package by.lanvinex.mwicontent.botania.tile.pools;

import by.lanvinex.mwicontent.botania.ContentBotaniaConfig;

public class TileAsgardManaPool extends TileManaPool {
  public TileAsgardManaPool() {
    super(ContentBotaniaConfig.MANA_POOL_ASGARD_CAPACITY);
  }
}
