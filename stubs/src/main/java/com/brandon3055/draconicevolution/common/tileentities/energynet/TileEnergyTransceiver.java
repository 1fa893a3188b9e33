// Stand-in for Draconic Evolution's TileEnergyTransceiver: only what this mod uses (its facing is saved).
package com.brandon3055.draconicevolution.common.tileentities.energynet;

import net.minecraft.nbt.NBTTagCompound;

public class TileEnergyTransceiver extends TileRemoteEnergyBase {
	public int facing;

	public TileEnergyTransceiver(int powerTier) {
		this.powerTier = powerTier;
	}

	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		facing = nbt.func_74762_e("Facing");
	}

	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		nbt.func_74768_a("Facing", facing);
	}
}
