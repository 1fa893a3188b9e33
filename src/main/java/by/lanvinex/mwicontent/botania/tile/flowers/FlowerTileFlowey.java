/*
 * Defines a flower that generates mana passively, taking its capacity, delay between generations
 * and amount per generation from the FLOWEY entries of ContentBotaniaConfig.
 */
package by.lanvinex.mwicontent.botania.tile.flowers;

import by.lanvinex.mwicontent.botania.ContentBotaniaConfig;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.IIcon;

import vazkii.botania.api.subtile.SubTileGenerating;

public class FlowerTileFlowey extends SubTileGenerating {
    /**
     * Client-only, and getIcon returns it unchanged.
     */
    @SideOnly(Side.CLIENT)
    public static IIcon cachedIcon;
    public int getMaxMana() {
        return ContentBotaniaConfig.FLOWER_CAPACITY_FLOWEY;
    }

    public int getColor() {
        return 8355711;
    }

    /**
     * Returning true enables the timed generation driven by the delay and value below.
     */
    @Override
    public boolean canGeneratePassively() {
        return true;
    }

    public int getDelayBetweenPassiveGeneration() {
        return ContentBotaniaConfig.FLOWER_GENTIMINGS_FLOWEY;
    }
    public int getValueForPassiveGeneration() { return ContentBotaniaConfig.FLOWER_GENERATION_FLOWEY; }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon getIcon() {
       return cachedIcon;
    }

}
