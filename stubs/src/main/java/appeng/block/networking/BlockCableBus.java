// Stand-in for Applied Energistics 2's BlockCableBus: the block of a TileCableBus; a right-click goes to the part on the clicked side, and breaking it drops the parts with their contents.
package appeng.block.networking;

import appeng.api.parts.IPart;
import appeng.block.AEBaseTileBlock;
import appeng.tile.networking.TileCableBus;
import appeng.util.Platform;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockCableBus extends AEBaseTileBlock {
	public BlockCableBus() {
		super(Material.field_151573_f);
		setTileEntity(TileCableBus.class);
	}

	@Override
	public boolean onActivated(World w, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		TileCableBus tile = getTileEntity(w, x, y, z);
		// The part is picked by the clicked side and gets a null hit point; AE2 passes the real
		// hit point.
		IPart part = tile == null ? null : tile.getPart(ForgeDirection.getOrientation(side));
		return part != null && part.onPartActivate(player, null);
	}

	@Override
	public void func_149749_a(World w, int x, int y, int z, Block block, int meta) {
		TileCableBus tile = getTileEntity(w, x, y, z);
		if (tile != null) {
			List<ItemStack> drops = new ArrayList<>();
			tile.getDrops(drops);
			Platform.spawnDrops(w, x, y, z, drops);
		}
		super.func_149749_a(w, x, y, z, block, meta);
	}
}
