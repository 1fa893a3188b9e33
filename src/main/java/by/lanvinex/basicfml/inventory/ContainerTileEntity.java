package by.lanvinex.basicfml.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

/**
 * A container bound to one tile entity. It stays open while the tile is still in place and the
 * player is within 8 blocks of it.
 */
public class ContainerTileEntity<T extends TileEntity> extends ContainerIO {

    protected final T tileEntity;

    public ContainerTileEntity(T tileEntity) {
        this.tileEntity = tileEntity;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        int x = tileEntity.field_145851_c, y = tileEntity.field_145848_d, z = tileEntity.field_145849_e;
        // A removed or replaced tile closes the container. 64 is 8 squared, matching the 8-block
        // reach.
        return !tileEntity.func_145837_r() && tileEntity.func_145831_w().func_147438_o(x, y, z) == tileEntity
                && player.func_70092_e(x + 0.5, y + 0.5, z + 0.5) <= 64.0;
    }
}
