/*
 * Mana pool tile sized by the Helheim capacity setting in ContentBotaniaConfig.
 */
package by.lanvinex.mwicontent.botania.tile.pools;

import by.lanvinex.mwicontent.botania.ContentBotaniaConfig;

public class TileHelheimManaPool extends TileManaPool {
  public TileHelheimManaPool() {
    super(ContentBotaniaConfig.MANA_POOL_HELHEIM_CAPACITY);
  }
}
