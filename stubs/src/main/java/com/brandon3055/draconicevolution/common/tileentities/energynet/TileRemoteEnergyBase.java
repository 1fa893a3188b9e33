// Stand-in for Draconic Evolution's energy-net node base: its saved power tier and the RF it holds, as this mod uses them
// (DE's linking and RF transfer network is not rebuilt here).
package com.brandon3055.draconicevolution.common.tileentities.energynet;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public abstract class TileRemoteEnergyBase extends TileEntity {
	public int powerTier;
	private int energy;

	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
		// Takes all the RF offered, with no capacity, unlike DE's bounded store.
		if (!simulate) energy += maxReceive;
		return maxReceive;
	}

	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
		int extracted = Math.min(energy, maxExtract);
		if (!simulate) energy -= extracted;
		return extracted;
	}

	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		powerTier = nbt.func_74762_e("Tier");
	}

	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		nbt.func_74768_a("Tier", powerTier);
	}
}
