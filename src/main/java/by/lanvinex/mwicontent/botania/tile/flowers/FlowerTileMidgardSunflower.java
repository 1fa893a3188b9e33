/*
 * Defines a flower that generates mana passively. Its capacity, interval and per-generation amount
 * all come from the MIDGARDSUNFLOWER config entries, and the icon is a client-only static shared
 * by every instance.
 */
package by.lanvinex.mwicontent.botania.tile.flowers;

import by.lanvinex.mwicontent.botania.ContentBotaniaConfig;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.IIcon;

import vazkii.botania.api.subtile.SubTileGenerating;

public class FlowerTileMidgardSunflower extends SubTileGenerating {
    @SideOnly(Side.CLIENT)
    public static IIcon cachedIcon;
    public int getMaxMana() {
        return ContentBotaniaConfig.FLOWER_CAPACITY_MIDGARDSUNFLOWER;
    }

    public int getColor() {
        return 15712042;
    }

    /**
     * Always true, so generation depends only on the configured delay and amount, with no other
     * condition in this class.
     */
    @Override
    public boolean canGeneratePassively() {
        return true;
    }

    public int getDelayBetweenPassiveGeneration() {
        return ContentBotaniaConfig.FLOWER_GENTIMINGS_MIDGARDSUNFLOWER;
    }
    public int getValueForPassiveGeneration() { return ContentBotaniaConfig.FLOWER_GENERATION_MIDGARDSUNFLOWER; }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon getIcon() {
        return cachedIcon;
    }
}
