/*
 * Builds the slot layout for the auto killer screen and carries the tile's experience tank amount
 * from server to client. Slots are added in a fixed order: 54 output slots for the tile inventory,
 * 4 book slots, 27 player inventory slots and 9 hotbar slots. That puts container indices at 0–53,
 * 54–57, 58–84 and 85–93. On the server, func_75142_b splits the amount into two window
 * properties; on the client, func_75137_b joins them back and rewrites the tank.
 */
package by.lanvinex.mwicontent.draconicevolution.inventory;

import by.lanvinex.basicfml.inventory.ContainerTileEntity;
import by.lanvinex.basicfml.inventory.slot.SlotFunc;
import by.lanvinex.basicfml.inventory.slot.SlotIO;
import by.lanvinex.basicfml.inventory.slot.SlotOutput;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAutoKiller;
import by.lanvinex.mwicontent.draconicevolution.util.FluidTankExperience;

import com.brandon3055.draconicevolution.DraconicEvolution;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ContainerAutoKiller extends ContainerTileEntity<TileAutoKiller> {

    /**
     * Starts at -1 so that the first call after opening sends the amount, even when it is zero.
     */
    private int experience = -1;
    /**
     * Holds the low and high halves last received. Each update replaces one half, and the tank is
     * then rebuilt from both.
     */
    private final int[] received = new int[2];

    public ContainerAutoKiller(EntityPlayer player, TileAutoKiller tileEntity) {
        super(tileEntity);
        IInventory inventory = tileEntity.getInventory();
        IInventory booksInventory = tileEntity.getBooksInventory();

        for (int i = 0; i != 6; i++) {
            for (int j = 0; j != 9; j++) {
                this.func_75146_a(new SlotOutput(inventory, j + i * 9, 16 + j * 18, 23 + i*18));
            }
        }

        for (int i = 0; i != 4; i++) {
            // Book slots accept only stacks that pass isEnchantedBook.
            this.func_75146_a(new SlotFunc(SlotIO.Access.IO, booksInventory, i, 195, 22 + i*18, this::isEnchantedBook));
        }

        for (int i = 0; i != 3; i++) {
            for (int j = 0; j != 9; j++) {
                this.func_75146_a(new Slot(player.field_71071_by, i * 9 + j + 9, 17 + j * 18, 141 + i * 18));
            }
        }

        for (int i = 0; i != 9; i++) {
            this.func_75146_a(new Slot(player.field_71071_by, i, 17 + i * 18, 199));
        }

        // 36 is the number of player slots added just above (27 + 9).
        this.setInventoryMergeSlots(36);
    }

    /**
     * Sends the tank's experience to the screen's gauge when it changes, as two 16-bit halves,
     * since the window property packet carries shorts.
     */
    @Override
    public void func_75142_b() {
        super.func_75142_b();
        int amount = tileEntity.getExperienceContainer().getFluidAmount();
        // Example: 70000 points is sent as low half 4464 and high half 1, since 70000 = 65536 +
        // 4464.
        if (amount != experience)
            for (Object crafter : this.field_75149_d) {
                ((ICrafting) crafter).func_71112_a(this, 0, amount & 0xFFFF);
                ((ICrafting) crafter).func_71112_a(this, 1, amount >>> 16);
            }
        experience = amount;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int value) {
        // The mask undoes sign extension from the short-valued packet. For example, a low half of
        // 65535 that arrives as -1 is stored as 65535 again.
        received[id] = value & 0xFFFF;
        FluidTankExperience tank = tileEntity.getExperienceContainer();
        // Draining the whole current amount and then adding the combined value sets the tank to
        // exactly the synced total. After only one half has arrived, that total mixes the new half
        // with the previous other half.
        tank.drainExperience(tank.getFluidAmount());
        tank.addExperience(received[0] | received[1] << 16);
    }

    private boolean isEnchantedBook(SlotFunc slot, ItemStack stack) {
        // Items that are not enchanted books, and books without NBT, are rejected before their
        // enchantment list is read.
        if (stack == null ||
                !(stack.func_77973_b() instanceof ItemEnchantedBook) ||
                stack.field_77990_d == null) return false;
        // The reaper check is skipped when that enchantment is null; otherwise any reaper level is
        // enough to accept the book.
        if (DraconicEvolution.reaperEnchant != null)
            if (getEnchantLevel(stack, DraconicEvolution.reaperEnchant.field_77352_x) > 0) return true;
        return getEnchantLevel(stack, Enchantment.field_77338_j.field_77352_x) > 0 ||
                getEnchantLevel(stack, Enchantment.field_77334_n.field_77352_x) > 0 ||
                getEnchantLevel(stack, Enchantment.field_77335_o.field_77352_x) > 0;
    }

    /**
     * Returns the level of the first stored enchantment entry with the given id, or 0 if there is
     * none. The stack's item must be an ItemEnchantedBook, or the cast fails.
     */
    public static int getEnchantLevel(ItemStack stack, int targetEnchantmentID)
    {
        NBTTagList tagEnchantments = ((ItemEnchantedBook)stack.func_77973_b()).func_92110_g(stack);

        for (int j = 0; j < tagEnchantments.func_74745_c(); ++j)
        {
            NBTTagCompound tagEnchantment = tagEnchantments.func_150305_b(j);

            if (tagEnchantment.func_74765_d("id") == targetEnchantmentID) {
                return tagEnchantment.func_74765_d("lvl");
            }
        }
        return 0;
    }

}
