/*
 * Optional GUI hooks for an integration, keyed by GUI ID, player, world, tile entity and position.
 * Both defaults return null, meaning no client screen or server container. Implementers override
 * either one or both.
 */
package by.lanvinex.mwintegration.common.integrations;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface IntegrationGuiHandler {

    /**
     * Client-only, so dedicated servers never load screen code through this method.
     */
    @SideOnly(Side.CLIENT)
    default Object getClientGui(int ID, EntityPlayer player, World world,
                                TileEntity tileEntity, int x, int y, int z) {
        return null;
    }

    default Object getServerContainer(int ID, EntityPlayer player, World world,
                                      TileEntity tileEntity, int x, int y, int z) {
        return null;
    }
}
