// Stand-in for IC2's mass fabricator tile: its EU buffer, scrap count, UU tank, amplifier list and slots
// (0 amplifier, 1 empty containers, 2 output); its working tick is not part of this stand-in.
package ic2.core.block.machine.tileentity;

import ic2.api.energy.tile.IEnergySink;
import ic2.core.block.TileEntityBlock;
import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public class TileEntityMatter extends TileEntityBlock implements IInventory, IFluidHandler, IEnergySink {
	private static final List<Amplifier> amplifiers = new ArrayList<>();
	public double energy;
	public double maxEnergy = 1000000;
	public int scrap;
	public final FluidTank fluidTank = new FluidTank(8000);
	protected final ItemStack[] inventory = new ItemStack[3];

	public static class Amplifier {
		public final ItemStack input;
		public final int amount, amplification;

		Amplifier(ItemStack input, int amount, int amplification) {
			this.input = input;
			this.amount = amount;
			this.amplification = amplification;
		}
	}

	public static void addAmplifier(ItemStack input, int amount, int amplification) {
		amplifiers.add(new Amplifier(input.func_77946_l(), amount, amplification));
	}

	public static Amplifier getAmplifier(ItemStack stack) {
		for (Amplifier a : amplifiers) if (a.input.func_77969_a(stack) && stack.field_77994_a >= a.amount) return a;
		return null;
	}

	public String getProgressAsString() {
		return (int) Math.min(100 * energy / maxEnergy, 100) + "%";
	}

	public FluidTank getFluidTank() {
		return fluidTank;
	}

	public FluidStack getFluidStackfromTank() {
		return fluidTank.getFluid();
	}

	public int getTankAmount() {
		return fluidTank.getFluidAmount();
	}

	public int gaugeLiquidScaled(int scale) {
		return getTankAmount() * scale / fluidTank.getCapacity();
	}

	public double getDemandedEnergy() {
		return Math.max(0, maxEnergy - energy);
	}

	public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
		double taken = Math.min(amount, getDemandedEnergy());
		energy += taken;
		return amount - taken;
	}

	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		return 0;
	}

	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
		return resource != null && canDrain(from, resource.getFluid()) ? fluidTank.drain(resource.amount, doDrain) : null;
	}

	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		return fluidTank.drain(maxDrain, doDrain);
	}

	public boolean canFill(ForgeDirection from, Fluid fluid) {
		return false;
	}

	public boolean canDrain(ForgeDirection from, Fluid fluid) {
		return fluid == BlocksItems.getFluid(InternalName.fluidUuMatter);
	}

	public FluidTankInfo[] getTankInfo(ForgeDirection from) {
		return new FluidTankInfo[] {new FluidTankInfo(fluidTank.getFluid(), fluidTank.getCapacity())};
	}

	public int func_70302_i_() {
		return inventory.length;
	}

	public ItemStack func_70301_a(int slot) {
		return inventory[slot];
	}

	public ItemStack func_70298_a(int slot, int amount) {
		ItemStack stack = inventory[slot];
		if (stack == null) return null;
		if (stack.field_77994_a <= amount) {
			inventory[slot] = null;
			return stack;
		}
		return stack.func_77979_a(amount);
	}

	public ItemStack func_70304_b(int slot) {
		return null;
	}

	public void func_70299_a(int slot, ItemStack stack) {
		inventory[slot] = stack;
	}

	public String func_145825_b() {
		return "Mass Fabricator";
	}

	public boolean func_145818_k_() {
		return false;
	}

	public int func_70297_j_() {
		return 64;
	}

	/**
	 * Always true here; IC2 also checks that the tile is valid and the player is within reach.
	 */
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	public void func_70295_k_() {
	}

	public void func_70305_f() {
	}

	public boolean func_94041_b(int slot, ItemStack stack) {
		return slot == 0 ? getAmplifier(stack) != null : slot == 1;
	}

	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		energy = nbt.func_74769_h("energy");
		scrap = nbt.func_74762_e("scrap");
		fluidTank.drain(fluidTank.getCapacity(), true);
		fluidTank.fill(new FluidStack(BlocksItems.getFluid(InternalName.fluidUuMatter), nbt.func_74762_e("uu")), true);
		NBTTagList items = nbt.func_150295_c("Items", 10);
		for (int i = 0; i < items.func_74745_c(); i++) {
			NBTTagCompound item = items.func_150305_b(i);
			inventory[item.func_74771_c("Slot")] = ItemStack.func_77949_a(item);
		}
	}

	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		nbt.func_74780_a("energy", energy);
		nbt.func_74768_a("scrap", scrap);
		nbt.func_74768_a("uu", getTankAmount());
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < inventory.length; i++) {
			if (inventory[i] == null) continue;
			NBTTagCompound item = inventory[i].func_77955_b(new NBTTagCompound());
			item.func_74774_a("Slot", (byte) i);
			items.func_74742_a(item);
		}
		nbt.func_74782_a("Items", items);
	}
}
