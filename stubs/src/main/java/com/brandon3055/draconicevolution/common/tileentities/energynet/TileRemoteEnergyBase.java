// Stand-in for Draconic Evolution's energy-net node base: only its saved power tier, as this mod uses it
// (DE's linking and RF transfer network is not rebuilt here).
package com.brandon3055.draconicevolution.common.tileentities.energynet;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public abstract class TileRemoteEnergyBase extends TileEntity {
	public int powerTier;

	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		powerTier = nbt.func_74762_e("Tier");
	}

	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		nbt.func_74768_a("Tier", powerTier);
	}
}
