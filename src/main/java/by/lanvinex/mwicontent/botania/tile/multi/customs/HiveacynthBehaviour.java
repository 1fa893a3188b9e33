/*
 * Hiveacynth override whose only addition is a private mana cost scaled by a MagicBees multiplier.
 */
package by.lanvinex.mwicontent.botania.tile.multi.customs;

import by.lanvinex.mwicontent.botania.tile.multi.SubTileBehaviourOverride;

import magicbees.main.utils.compat.BotaniaHelper;

public class HiveacynthBehaviour extends SubTileBehaviourOverride {

  private static final int COST = 15000;

  private int getFinalCost() {
    // The cast drops any fraction, so a multiplier of 2 gives 30000.
    return (int) (COST * BotaniaHelper.hiveacynthManaMultiplier);
  }
}
