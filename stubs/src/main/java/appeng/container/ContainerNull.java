// Stand-in for Applied Energistics 2's ContainerNull: only what this mod uses.
package appeng.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class ContainerNull extends Container {
	@Override
	public boolean func_75145_c(EntityPlayer entityplayer) {
		return false;
	}
}
