/*
 * Defines a flower that generates mana passively. Its capacity, the interval between generations
 * and the amount per generation are all read from ContentBotaniaConfig. The icon is a static
 * client-side field shared by every instance.
 */
package by.lanvinex.mwicontent.botania.tile.flowers;

import by.lanvinex.mwicontent.botania.ContentBotaniaConfig;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.IIcon;

import vazkii.botania.api.subtile.SubTileGenerating;

public class FlowerTileAsgardDandelion extends SubTileGenerating {
    /**
     * Exists only on the client, and getIcon returns whatever is stored here.
     */
    @SideOnly(Side.CLIENT)
    public static IIcon cachedIcon;
    public int getMaxMana() {
        return ContentBotaniaConfig.FLOWER_CAPACITY_ASGARDDANDELION;
    }

    public int getColor() {
        return 15303703;
    }

    public boolean canGeneratePassively() {
        return true;
    }

    public int getDelayBetweenPassiveGeneration() {
        return ContentBotaniaConfig.FLOWER_GENTIMINGS_ASGARDDANDELION;
    }
    public int getValueForPassiveGeneration() { return ContentBotaniaConfig.FLOWER_GENERATION_ASGARDDANDELION; }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon getIcon() {
       return cachedIcon;
    }

}
