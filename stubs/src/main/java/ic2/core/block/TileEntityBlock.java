// Stand-in for IC2's TileEntityBlock: a tile with a saved facing and active state; only what this mod uses.
package ic2.core.block;

import ic2.api.tile.IWrenchable;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileEntityBlock extends TileEntity implements IWrenchable {
	private short facing;
	private boolean active;

	public short getFacing() {
		return facing;
	}

	/**
	 * Both setters here only store the value; IC2's versions also push a changed value to clients
	 * over its network.
	 */
	public void setFacing(short facing) {
		this.facing = facing;
	}

	public boolean getActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean wrenchCanSetFacing(EntityPlayer player, int side) {
		return side != facing;
	}

	public void onNeighborUpdate(Block neighbor) {
	}

	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		facing = nbt.func_74765_d("facing");
		active = nbt.func_74767_n("active");
	}

	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		nbt.func_74777_a("facing", facing);
		nbt.func_74757_a("active", active);
	}
}
