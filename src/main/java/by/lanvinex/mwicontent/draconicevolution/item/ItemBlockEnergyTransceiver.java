/*
 * The item form of the energy transceiver block, with one item per metadata value. The damage
 * value becomes the placed block's metadata and is appended to the unlocalized name. After
 * placement, the transceiver tile's facing is set to the side that was clicked.
 */
package by.lanvinex.mwicontent.draconicevolution.item;

import by.lanvinex.mwintegration.common.ContentManager;

import com.brandon3055.draconicevolution.common.tileentities.energynet.TileEnergyTransceiver;

import ic2.core.item.block.ItemBlockIC2;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ItemBlockEnergyTransceiver extends ItemBlockIC2 {

    public ItemBlockEnergyTransceiver(Block block) {
        super(block);
        func_77627_a(true);
        func_77637_a(ContentManager.tabMWIntegration);
    }

    @Override
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
        boolean placed = super.placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, metadata);
        // The tile is looked up only after super has placed the block, because it exists only
        // then. The facing is the side value of the face that was clicked.
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        if (tileEntity instanceof TileEnergyTransceiver) ((TileEnergyTransceiver) tileEntity).facing = side;
        return placed;
    }

    @Override
    public int func_77647_b(int meta) {
        return meta;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Damage 1 gives the base name followed by "1", so each metadata value gets its own
        // translation key.
        return super.func_77667_c(stack) + stack.func_77960_j();
    }
}
