/*
 * Defines a passively generating flower configured by the HELHEIMWEED entries of
 * ContentBotaniaConfig: capacity, ticks between generations and mana per generation.
 */
package by.lanvinex.mwicontent.botania.tile.flowers;

import by.lanvinex.mwicontent.botania.ContentBotaniaConfig;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.IIcon;

import vazkii.botania.api.subtile.SubTileGenerating;

public class FlowerTileHelheimWeed extends SubTileGenerating {
    @SideOnly(Side.CLIENT)
    public static IIcon cachedIcon;
    public int getMaxMana() {
        return ContentBotaniaConfig.FLOWER_CAPACITY_HELHEIMWEED;
    }

    /**
     * Fixed colour value that cannot be configured.
     */
    public int getColor() {
        return 9589503;
    }

    @Override
    public boolean canGeneratePassively() {
        return true;
    }

    /**
     * Both passive settings are read from the config on each call, so nothing is cached in this
     * class.
     */
    public int getDelayBetweenPassiveGeneration() {
        return ContentBotaniaConfig.FLOWER_GENTIMINGS_HELHEIMWEED;
    }
    public int getValueForPassiveGeneration() { return ContentBotaniaConfig.FLOWER_GENERATION_HELHEIMWEED; }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon getIcon() {
        return cachedIcon;
    }
}
