/*
 * Subtile behaviour override with no members, inheriting everything from SubTileBehaviourOverride.
 */
package by.lanvinex.mwicontent.botania.tile.multi.customs;

import by.lanvinex.mwicontent.botania.tile.multi.SubTileBehaviourOverride;

public class EuclidaisyOverride extends SubTileBehaviourOverride {}
