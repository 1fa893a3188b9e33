package by.lanvinex.mwicontent.ic2.tile;

import by.lanvinex.mwicontent.ic2.ContentIC2Config;

import ic2.core.block.machine.tileentity.TileEntityMatter;
import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;

import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;

/**
 * IC2 mass fabricator whose tiers differ in how much UU-matter each full energy buffer yields.
 */
public abstract class TileMatterGenerator extends TileEntityMatter {
    private double lastEnergy;

    /**
     * UU-matter yield per full energy buffer, in mB.
     */
    public abstract int matterYield();

    /**
     * Server only: takes the next amplifier from slot 0 once the scrap is used up, and turns each
     * MATTER_GENERATOR_ENERGY_1MB EU into matterYield() mB of UU-matter while the tank takes
     * it. The block is active while energy comes in.
     */
    @Override
    public void func_145845_h() {
        // Only the server runs the machine; the client gets its values through the container.
        if (field_145850_b.field_72995_K) return;
        // An amplifier is used only once the scrap reaches 0, so unused scrap never stacks with a
        // new one.
        Amplifier amplifier = scrap > 0 ? null : getAmplifier(inventory[0]);
        if (amplifier != null) {
            func_70298_a(0, amplifier.amount);
            scrap += amplifier.amplification;
        }
        // Compares with the energy at the end of the last tick, so only energy injected since then
        // counts as activity.
        setActive(energy != lastEnergy);
        FluidStack yield = new FluidStack(BlocksItems.getFluid(InternalName.fluidUuMatter), matterYield());
        // The fill is simulated first, so no energy is spent unless the tank takes the whole
        // yield. At most one yield is made per tick.
        if (energy >= ContentIC2Config.MATTER_GENERATOR_ENERGY_1MB && fluidTank.fill(yield, false) == yield.amount) {
            energy -= ContentIC2Config.MATTER_GENERATOR_ENERGY_1MB;
            fluidTank.fill(yield, true);
        }
        lastEnergy = energy;
    }

    /**
     * While scrap lasts, each EU taken in counts five times and uses one scrap.
     */
    @Override
    public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
        double left = super.injectEnergy(directionFrom, amount, voltage);
        // amount - left is what was accepted. For example, 100 EU accepted with 30 scrap gives 30
        // bonus, so 100 + 4 × 30 = 220 EU for 30 scrap used.
        int bonus = (int) Math.min(amount - left, scrap);
        scrap -= bonus;
        energy += 4 * bonus;
        return left;
    }
}
