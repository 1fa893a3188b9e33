// Stand-in for IC2's ContainerBase: a container over one inventory tile; only what this mod uses.
package ic2.core;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;

public abstract class ContainerBase<T extends IInventory> extends Container {
	public final T base;

	public ContainerBase(T base) {
		this.base = base;
	}

	public boolean func_75145_c(EntityPlayer player) {
		return base.func_70300_a(player);
	}
}
