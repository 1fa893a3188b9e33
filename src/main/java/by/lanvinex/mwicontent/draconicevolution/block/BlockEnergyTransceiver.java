/*
 * Declares one block with three variants chosen by metadata. createTile picks the tile class for a
 * meta, func_149666_a lists one stack for each meta from 0 to 2, and func_149692_a returns the
 * metadata unchanged, so the three listed stacks carry the same values that createTile and the
 * renderer switch on.
 */
package by.lanvinex.mwicontent.draconicevolution.block;

import by.lanvinex.basicfml.block.BlockContainerInteractable;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAdvEnergyRelay;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAdvEnergyTransceiver;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAdvEnergyTransceiverWireless;
import by.lanvinex.mwintegration.common.ContentManager;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * One block for the three energy nodes, told apart by metadata: 0 relay, 1 transceiver, 2 wireless
 * transceiver (the order they are registered in).
 */
public class BlockEnergyTransceiver extends BlockContainerInteractable {

    public BlockEnergyTransceiver() {
        super(Material.field_151573_f);
        func_149663_c("blockEnergyTransceiver");
        func_149711_c(2.2F);
        func_149752_b(50);
        func_149647_a(ContentManager.tabMWIntegration);
    }

    @Override
    public TileEntity createTile(World world, int metadata) {
        // Any metadata other than 0 and 1, including values above 2, gets the wireless
        // transceiver, so this never returns null.
        switch (metadata) {
            case 0:
                return new TileAdvEnergyRelay();
            case 1:
                return new TileAdvEnergyTransceiver();
            default:
                return new TileAdvEnergyTransceiverWireless();
        }
    }

    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        // Lists exactly metas 0, 1 and 2. Adding a variant means changing this bound, the
        // createTile switch and the renderer's NAMES array together.
        for (int meta = 0; meta != 3; meta++)
            list.add(new ItemStack(item, 1, meta));
    }

    @Override
    public int func_149692_a(int meta) {
        // The metadata is passed through as is, not reset to 0, so each variant keeps its own
        // value.
        return meta;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public int func_149645_b() {
        // Drawn only by the tile entity special renderer.
        return -1;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }
}
