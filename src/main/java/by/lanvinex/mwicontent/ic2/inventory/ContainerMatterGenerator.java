package by.lanvinex.mwicontent.ic2.inventory;

import by.lanvinex.mwicontent.ic2.tile.TileMatterGenerator;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.ContainerBase;
import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraftforge.fluids.FluidStack;

/**
 * The mass fabricator's slots (0 amplifier, 1 empty containers, 2 output) and the 36 player slots,
 * laid out as IC2's matter screen moved 18 px right and 12 px down, like the tank gauge of
 * GuiMatterGenerator.
 */
public class ContainerMatterGenerator extends ContainerBase<TileMatterGenerator> {
    /**
     * Keeps the last 16-bit half for each property id, in the same order as the values sent. A
     * value is put back together from two calls.
     */
    private final int[] received = new int[5];

    public ContainerMatterGenerator(EntityPlayer player, TileMatterGenerator tile) {
        super(tile);
        func_75146_a(new Slot(tile, 0, 90, 52));
        func_75146_a(new Slot(tile, 1, 143, 35));
        func_75146_a(new Slot(tile, 2, 143, 71));

        for (int i = 0; i != 3; i++) {
            for (int j = 0; j != 9; j++) {
                // Main inventory slots 9-35 come in three rows, then the hotbar slots 0-8 follow
                // in a row below.
                func_75146_a(new Slot(player.field_71071_by, 9 + i * 9 + j, 26 + j * 18, 96 + i * 18));
            }
        }
        for (int i = 0; i != 9; i++) {
            func_75146_a(new Slot(player.field_71071_by, i, 26 + i * 18, 154));
        }
    }

    /**
     * Sends the screen's values to the viewers: energy and scrap as two 16-bit halves each, since
     * the window property packet carries shorts, then the tank amount.
     */
    @Override
    public void func_75142_b() {
        super.func_75142_b();
        int energy = (int) base.energy;
        // The fraction of the energy is dropped. For example, 70000 EU goes out as 4464 and 1,
        // because 70000 = 65536 + 4464.
        int[] values = {energy & 0xFFFF, energy >>> 16, base.scrap & 0xFFFF, base.scrap >>> 16, base.getTankAmount()};
        for (ICrafting crafter : field_75149_d)
            for (int i = 0; i != values.length; i++)
                crafter.func_71112_a(this, i, values[i]);
    }

    /**
     * Client: puts each received value back into the tile the screen reads.
     */
    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int value) {
        // A half arrives as a short, so one above 32767 comes back negative. The mask restores its
        // 16 bits before the halves are joined.
        received[id] = value & 0xFFFF;
        base.energy = received[0] | received[1] << 16;
        base.scrap = received[2] | received[3] << 16;
        // Draining the whole capacity first makes the next fill set the tank to exactly the
        // received amount, whatever it held before.
        base.fluidTank.drain(base.fluidTank.getCapacity(), true);
        base.fluidTank.fill(new FluidStack(BlocksItems.getFluid(InternalName.fluidUuMatter), received[4]), true);
    }
}
