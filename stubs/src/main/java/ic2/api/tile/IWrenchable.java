// Stand-in for IC2's IWrenchable: only what this mod uses.
package ic2.api.tile;

import net.minecraft.entity.player.EntityPlayer;

public interface IWrenchable {
	boolean wrenchCanSetFacing(EntityPlayer player, int side);

	short getFacing();

	void setFacing(short facing);
}
