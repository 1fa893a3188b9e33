/*
 * Fixes the Mk5 output stack and cycle length by reading the Mk5 entries of ContentAvaritiaConfig
 * on every call, narrowing the time to int.
 */
package by.lanvinex.mwicontent.avaritia.tile;

import by.lanvinex.mwicontent.avaritia.ContentAvaritiaConfig;

import net.minecraft.item.ItemStack;

public final class TileNeutronCollectorMk5 extends TileNeutronCollector {
    @Override
    public ItemStack getOutput() {
        return ContentAvaritiaConfig.NEUTRON_COLLECTOR_MK5_OUTPUT.getStack();
    }

    @Override
    public int getTargetTicks() {
        return (int) ContentAvaritiaConfig.NEUTRON_COLLECTOR_MK5_CRAFTTIME.getTicks();
    }
}
