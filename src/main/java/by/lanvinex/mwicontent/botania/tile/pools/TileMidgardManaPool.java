/*
 * Mana pool tile sized by the Midgard capacity setting in ContentBotaniaConfig.
 */
package by.lanvinex.mwicontent.botania.tile.pools;

import by.lanvinex.mwicontent.botania.ContentBotaniaConfig;

public class TileMidgardManaPool extends TileManaPool {
  public TileMidgardManaPool() {
    super(ContentBotaniaConfig.MANA_POOL_MIDGARD_CAPACITY);
  }
}
