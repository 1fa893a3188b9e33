/*
 * Runs the advanced assembler on matter patterns and pays for each craft in UU-matter drawn from
 * the ME network's fluid storage, holding none itself. As a fluid handler it takes UU-matter from
 * pipes and injects it straight into that same network storage, and it never gives any back out.
 * Its tick rate and processing power come from config, and it registers with the ticker asleep
 * whenever it is idle.
 */
package by.lanvinex.mwicontent.ae2.tile.assemblers;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEFluidStack;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;

import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.ContentAE2Config;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsMatter;

import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

public final class TileReplicationAssembler extends TileAdvMolecularAssembler implements IFluidHandler {
    @Override
    protected boolean isPatternValid(ICraftingPatternDetails details) {
        return details instanceof PatternDetailsMatter;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return stack != null && stack.func_77973_b() == ContentAE2.itemCraftingPatternReplication;
    }

    public ItemStack getCrafterIcon() {
        return new ItemStack(ContentAE2.blockReplicationAssembler);
    }

    @Override
    public int getProcessingPower() {
        return ContentAE2Config.REPLICATION_ASSEMBLER_CRAFT_SPEED;
    }

    @Override
    @GradleSideOnly(GradleSide.SERVER)
    public TickingRequest getTickingRequestServer(IGridNode node) {
        // Min and max rate are the same config value, and an idle tile registers asleep and does
        // not accept alerts.
        return new TickingRequest(ContentAE2Config.REPLICATION_ASSEMBLER_TICKRATE, ContentAE2Config.REPLICATION_ASSEMBLER_TICKRATE, !isBusy(), false);
    }

    /**
     * Each item takes its matter cost in buckets of UU-matter (rounded up to whole mB) from the
     * network's fluid storage; while less is stored, none is taken and nothing is made.
     */
    @Override
    @GradleSideOnly(GradleSide.SERVER)
    protected boolean takeCraftingCost(long amount) throws GridAccessException {
        IMEMonitor<IAEFluidStack> fluidStorage = getProxy().getStorage().getFluidInventory();
        // The cast relies on the current pattern being matter details. For example, amount 3 at a
        // cost of 0.25 gives 750 mB, and amount 1 at 0.0015 gives 1.5, rounded up to 2 mB.
        IAEFluidStack matter = AEApi.instance().storage().createFluidStack(new FluidStack(BlocksItems.getFluid(InternalName.fluidUuMatter), 1))
                .setStackSize((long) Math.ceil(amount * ((PatternDetailsMatter) currentPatternDetails).getMatterCost() * 1000D));
        // Simulating first means a shortfall removes nothing, and a null result means no UU-matter
        // is stored at all.
        IAEFluidStack stored = fluidStorage.extractItems(matter, Actionable.SIMULATE, actionSource);
        if (stored == null || stored.getStackSize() < matter.getStackSize()) return false;
        fluidStorage.extractItems(matter, Actionable.MODULATE, actionSource);
        return true;
    }

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        if(resource != null && resource.amount > 0 && resource.getFluid() == BlocksItems.getFluid(InternalName.fluidUuMatter)) {
            try {
                AENetworkProxy proxy = getProxy();
                IMEMonitor<IAEFluidStack> fluidStorage = proxy.getStorage().getFluidInventory();
                IAEFluidStack aeStack = AEApi.instance().storage().createFluidStack(resource);
                // With doFill false the injection is only simulated, so the caller learns the
                // amount without anything being stored.
                IAEFluidStack leftovers = fluidStorage.injectItems(aeStack, doFill ? Actionable.MODULATE : Actionable.SIMULATE, actionSource);
                // Null leftovers means all of it was taken; otherwise 1000 offered with 250 left
                // over reports 750 filled.
                return leftovers != null ? (int)(resource.amount - leftovers.getStackSize()) : resource.amount;
            } catch (GridAccessException e) {
                return 0;
            }
        } else return 0;
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
        // Matter only flows in, so both drain forms give nothing.
        return null;
    }

    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        return null;
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // The side is ignored, and fill applies the same fluid check.
        return fluid == BlocksItems.getFluid(InternalName.fluidUuMatter);
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return false;
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from) {
        // The same config array is returned for every side.
        return ContentAE2Config.REPLICATION_ASSEMBLER_FTI;
    }

    @Override
    public String getUnlocalizedName() {
        return UNLOCALIZED_NAME;
    }

    public TileReplicationAssembler() {
        // 36 pattern slots and a one-entry craft array.
        super(36, 1);
    }

    private static final String UNLOCALIZED_NAME = "text.blockReplicationAssembler.name";
}
