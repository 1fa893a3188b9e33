/*
 * Generator tile subclass whose matterYield reads the Mk3 config value on every call.
 */
package by.lanvinex.mwicontent.ic2.tile;

import by.lanvinex.mwicontent.ic2.ContentIC2Config;

import net.minecraft.util.StatCollector;

public class TileMatterGeneratorMk3 extends TileMatterGenerator {
    private static final String UNLOCALIZED_NAME = "tile.blockMatterGeneratorMk3.name";

    @Override
    public int matterYield() {
        return ContentIC2Config.MATTER_GENERATOR_YIELD_MK3;
    }

    @Override
    public String func_145825_b() {
        // Returns the result of StatCollector.func_74838_a for the fixed Mk3 key.
        return StatCollector.func_74838_a(UNLOCALIZED_NAME);
    }
}
