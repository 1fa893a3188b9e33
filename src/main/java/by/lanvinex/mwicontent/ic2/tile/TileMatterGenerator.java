package by.lanvinex.mwicontent.ic2.tile;

import ic2.core.block.machine.tileentity.TileEntityMatter;

/**
 * IC2 mass fabricator whose tiers differ in how much UU-matter each full energy buffer yields.
 */
public abstract class TileMatterGenerator extends TileEntityMatter {
    /**
     * UU-matter yield per full energy buffer, in mB.
     */
    public abstract int energyMultiplier();
}
