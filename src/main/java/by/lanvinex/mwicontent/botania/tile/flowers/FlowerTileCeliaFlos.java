/*
 * Defines a functional flower whose mana capacity comes from ContentBotaniaConfig and which keeps
 * a box centred on its host tile, set whenever setSupertile is called.
 */
package by.lanvinex.mwicontent.botania.tile.flowers;

import by.lanvinex.mwicontent.botania.ContentBotaniaConfig;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;

import vazkii.botania.api.subtile.SubTileFunctional;

public class FlowerTileCeliaFlos extends SubTileFunctional {

    /**
     * Half-extents of the box: two blocks either side on the first and third coordinates, and one
     * block on the second.
     */
    private static final int RADIUS_X = 2;
    private static final int RADIUS_Y = 1;
    private static final int RADIUS_Z = 2;
    private static final int PRICE_PER_OPERATION = 500;

    @SideOnly(Side.CLIENT)
    public static IIcon cachedIcon;

    public int getMaxMana() {
        return ContentBotaniaConfig.FLOWER_CAPACITY_CELIAFLOS;
    }

    public int getColor() {
        return 5862591;
    }

    /**
     * Stays null until setSupertile receives a non-null tile.
     */
    private AxisAlignedBB boundingBox = null;

    @Override
    public void setSupertile(TileEntity tile) {
        super.setSupertile(tile);
        // A null tile leaves the box as it was. If the tile's three coordinate fields are 10, 64
        // and 10, the corners are 8, 63, 8 and 12, 65, 12.
        if (tile != null) {
            if (boundingBox == null) {
                boundingBox = AxisAlignedBB.func_72330_a(tile.field_145851_c - RADIUS_X, tile.field_145848_d - RADIUS_Y, tile.field_145849_e - RADIUS_Z, tile.field_145851_c + RADIUS_X, tile.field_145848_d + RADIUS_Y, tile.field_145849_e + RADIUS_Z);
            } else {
                // Later calls pass the new corners to func_72324_b on the existing box instead of
                // creating another one.
                boundingBox.func_72324_b(tile.field_145851_c - RADIUS_X, tile.field_145848_d - RADIUS_Y, tile.field_145849_e - RADIUS_Z, tile.field_145851_c + RADIUS_X, tile.field_145848_d + RADIUS_Y, tile.field_145849_e + RADIUS_Z);
            }
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon() {
        return cachedIcon;
    }



}
