/*
 * Base for the collector tiers: subclasses supply only the output stack and the cycle length. This
 * class counts ticks toward that length, puts the output into its one-slot inventory, and saves
 * the count under ncT. The GUI reads getTicks and getTargetTicks to draw its bar. Through the
 * sided methods, slot 0 is offered on every side for extraction, and insertion is always refused.
 */
package by.lanvinex.mwicontent.avaritia.tile;

import by.lanvinex.basicfml.inventory.Inventory;
import by.lanvinex.basicfml.tileentity.TileEntityInventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public abstract class TileNeutronCollector extends TileEntityInventory<Inventory>
        implements ISidedInventory {
    private static final int[] ACCESSIBLE_SLOTS = {0};
    protected int ticks;

    public TileNeutronCollector() {
        inventory = new Inventory(1);
    }

    public void func_145839_a(NBTTagCompound tagCompound) {
        super.func_145839_a(tagCompound);
        // Reads the same key that func_145841_b writes, so progress survives a save and reload.
        this.ticks = tagCompound.func_74762_e("ncT");
    }

    public void func_145841_b(NBTTagCompound tagCompound) {
        super.func_145841_b(tagCompound);
        tagCompound.func_74768_a("ncT", this.ticks);
    }

    public abstract ItemStack getOutput();

    public abstract int getTargetTicks();

    public int getTicks() { return ticks; }

    /**
     * Server only: counts to the target, then stores the output and starts again; while the output
     * does not fit, it waits at the target. Each change is sent to the clients for the GUI bar.
     */
    @Override
    public void func_145845_h() {
        if (field_145850_b.field_72995_K) return;
        // The target check follows the increment in the same call. With a target of 3, the third
        // call reaches 3 and, if the output fits, resets to 0, giving one output every three
        // calls. A target of 0 or less skips counting and tries the output on every call.
        if (ticks < getTargetTicks()) {
            ticks++;
            markToSync();
        }
        // The && order means addStack runs only once the target is reached.
        if (ticks >= getTargetTicks() && inventory.addStack(getOutput(), 0, 0)) {
            ticks = 0;
            markToSync();
        }
    }

    /**
     * This and the following inventory methods forward to the one-slot inventory built in the
     * constructor.
     */
    @Override
    public int func_70302_i_() {
        return inventory.func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return inventory.func_70301_a(slot);
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        return inventory.func_70298_a(slot, amount);
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return inventory.func_70304_b(slot);
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        inventory.func_70299_a(slot, stack);
    }

    @Override
    public String func_145825_b() {
        return inventory.func_145825_b();
    }

    @Override
    public boolean func_145818_k_() {
        return inventory.func_145818_k_();
    }

    @Override
    public int func_70297_j_() {
        return inventory.func_70297_j_();
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityPlayer) {
        return false;
    }

    @Override
    public void func_70295_k_() {}
    public void func_70305_f() {}

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return false;
    }

    @Override
    public int[] func_94128_d(int side) {
        return ACCESSIBLE_SLOTS;
    }
    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        return false;
    }
    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        // With one slot, only slot 0 passes, and out-of-range indexes are refused.
        return slot > -1 && slot < inventory.func_70302_i_();
    }
}
