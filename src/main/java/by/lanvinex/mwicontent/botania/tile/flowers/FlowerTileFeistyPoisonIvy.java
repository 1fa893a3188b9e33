/*
 * Defines a functional flower that sets only its mana capacity from ContentBotaniaConfig, a fixed
 * colour, and a client-side icon held in a static field shared by every instance.
 */
package by.lanvinex.mwicontent.botania.tile.flowers;

import by.lanvinex.mwicontent.botania.ContentBotaniaConfig;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.IIcon;

import vazkii.botania.api.subtile.SubTileFunctional;

public class FlowerTileFeistyPoisonIvy extends SubTileFunctional {
    @SideOnly(Side.CLIENT)
    public static IIcon cachedIcon;

    public int getMaxMana() {
        return ContentBotaniaConfig.FLOWER_CAPACITY_FEISTYPOISONIVY;
    }

    public int getColor() {
        return 12689078;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon() {
        return cachedIcon;
    }

}
