// Stand-in for Applied Energistics 2's AEBaseTileBlock: only what this mod uses.
package appeng.block;

import appeng.tile.AEBaseTile;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public abstract class AEBaseTileBlock extends AEBaseBlock implements ITileEntityProvider {
	private Class<? extends TileEntity> tileEntityType;

	protected AEBaseTileBlock(Material mat) {
		super(mat);
	}

	/**
	 * Only the class is kept here; AE2's setTileEntity also registers the tile's item form and
	 * records whether it is an inventory.
	 */
	protected void setTileEntity(Class<? extends TileEntity> c) {
		tileEntityType = c;
	}

	@SuppressWarnings("unchecked")
	public <T extends AEBaseTile> T getTileEntity(IBlockAccess w, int x, int y, int z) {
		TileEntity te = w.func_147438_o(x, y, z);
		return tileEntityType != null && tileEntityType.isInstance(te) ? (T) te : null;
	}

	@Override
	public boolean hasTileEntity(int metadata) {
		return tileEntityType != null;
	}

	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		return func_149915_a(world, metadata);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		try {
			return tileEntityType.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to create a new instance of an illegal class " + tileEntityType, e);
		}
	}
}
