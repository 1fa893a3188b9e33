/*
 * Helheim tier spreader with the same layout as the other tiers, sized by the Helheim capacity
 * setting and coloured 0x0E5466.
 */
package by.lanvinex.mwicontent.botania.tile.spreaders;

import by.lanvinex.mwicontent.botania.ContentBotaniaConfig;

import vazkii.botania.api.mana.BurstProperties;

public class TileHelheimManaSpreader extends TileManaSpreader {

  public int getMaxMana() {
    return ContentBotaniaConfig.MANA_SPREADER_HELHEIM_CAPACITY;
  }

  @Override
  public BurstProperties getBurstProperties() {
    // Arguments are max mana, ticks before loss, loss per tick, gravity, speed multiplier and
    // colour; zero gravity and a 2.0 multiplier match the Asgard and Midgard spreaders.
    return new BurstProperties(
        ContentBotaniaConfig.MANA_SPREADER_HELHEIM_CAPACITY,
        ContentBotaniaConfig.MANA_SPREADER_TICKS_BEFORE_LOSS,
        ContentBotaniaConfig.MANA_SPREADER_HELHEIM_CAPACITY * ContentBotaniaConfig.MANA_SPREADER_LOSS_FACTOR,
        0.0f,
        2.0f,
        0x0E5466);
  }
}
