/*
 * Persists the inventory as a list of compounds, one per non-empty slot, each tagged with its slot
 * index, and on load empties every slot before refilling from that list. Because the synchronised
 * base sends the saved data as its description packet, this same path also updates client copies.
 * The inventory must be assigned before either save or load runs.
 */
package by.lanvinex.basicfml.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * A synchronised tile with an inventory, which subclasses assign in their constructors. The
 * inventory is saved under the "Inventory" key.
 */
public class TileEntityInventory<T extends IInventory> extends TileEntitySynchronizable {

    protected T inventory;

    public T getInventory() {
        return inventory;
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        NBTTagList list = new NBTTagList();
        // Empty slots are skipped, so the list holds at most as many entries as there are slots.
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack != null) {
                NBTTagCompound slot = new NBTTagCompound();
                slot.func_74768_a("Slot", i);
                // The stack writes itself into the compound that already carries its slot index
                // and returns it, so one tag holds both.
                list.func_74742_a(stack.func_77955_b(slot));
            }
        }
        nbt.func_74782_a("Inventory", list);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // Clearing first matters because absent entries mean empty slots; without it a slot
        // emptied on the server would keep its old stack on the client.
        for (int i = 0; i < inventory.func_70302_i_(); i++)
            inventory.func_70299_a(i, null);
        // Type 10 is the NBT compound id, so only compound entries are read; a missing key yields
        // an empty list and leaves every slot empty.
        NBTTagList list = nbt.func_150295_c("Inventory", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound slot = list.func_150305_b(i);
            inventory.func_70299_a(slot.func_74762_e("Slot"), ItemStack.func_77949_a(slot));
        }
    }
}
