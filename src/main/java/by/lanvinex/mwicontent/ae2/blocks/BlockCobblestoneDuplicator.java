/*
 * Block that creates one cobblestone duplicator tile per placement and opens its GUI when
 * right-clicked. It reports itself as neither opaque nor a normal cube and returns render type -1,
 * so the world leaves its space to the tile renderer.
 */
package by.lanvinex.mwicontent.ae2.blocks;

import by.lanvinex.basicfml.block.BlockContainerInteractable;
import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.tile.TileCobblestoneDuplicator;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.ContentManager;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Drawn only by the tile renderer bound in the client proxy, so it has no normal block render.
 */
public class BlockCobblestoneDuplicator extends BlockContainerInteractable {

    public BlockCobblestoneDuplicator() {
        super(Material.field_151573_f);
        func_149663_c("blockCobblestoneDuplicator");
        // Hardness 2.2 sets the mining time; resistance 50 sets how much explosions are resisted.
        func_149711_c(2.2F);
        func_149752_b(50.0F);
        func_149647_a(ContentManager.tabMWIntegration);
    }

    @Override
    public TileEntity createTile(World world, int metadata) {
        return new TileCobblestoneDuplicator();
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // The GUI is opened only in the server world and FML then opens the client screen; true is
        // returned on both sides so the click is consumed either way.
        if (!world.field_72995_K) player.openGui(MWIntegration.INSTANCE, ContentAE2.GuiIDCobblestoneDuplicator, world, x, y, z);
        return true;
    }

    @Override
    public boolean func_149662_c() {
        // Not opaque, so neighbouring faces are still drawn and light passes through this block.
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public int func_149645_b() {
        // Render type -1 makes the world renderer draw nothing for this block.
        return -1;
    }
}
