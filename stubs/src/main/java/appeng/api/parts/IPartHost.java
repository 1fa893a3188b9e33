// Stand-in for Applied Energistics 2's IPartHost: only what this mod uses.
package appeng.api.parts;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public interface IPartHost {
	IPart getPart(ForgeDirection side);

	TileEntity getTile();

	void markForSave();
}
