/*
 * Backs a terminal part that holds an 81-slot grid, a single output slot and a two-slot pattern
 * inventory, all saved with the part. When slot 1 of the pattern inventory changes and holds a
 * pattern item that decodes, the pattern's inputs fill the grid, its first output fills the output
 * slot, and its substitution flag is copied into canSubstitute. Edits to the grid instead set
 * field_77994_a to 1 on every stack it holds. Every inventory change ends in the host's
 * markForSave, and getGuiBridge opens this terminal's screen only after a permission check.
 */
package by.lanvinex.mwicontent.ae2.blocks.parts;

import appeng.api.implementations.ICraftingPatternItem;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.storage.data.IAEItemStack;
import appeng.core.sync.GuiBridge;
import appeng.tile.inventory.AppEngInternalInventory;
import appeng.tile.inventory.InvOperation;

import by.lanvinex.mwicontent.ae2.ContentAE2;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class PartPatternTerminalExtCrafting extends PartAbstractTerminal {
    /**
     * Sized 9 by 9, so it has 81 slots, and both branches of onChangeInventory walk all of them.
     */
    private final AppEngInternalInventory craftingGrid = new AppEngInternalInventory(this, 9 * 9);
    private final AppEngInternalInventory craftingGridOutput = new AppEngInternalInventory(this, 1);
    /**
     * Only a change to slot 1 loads a pattern into the grid, while getDrops hands out both slots
     * when the part is removed.
     */
    private final AppEngInternalInventory inventoryPatterns = new AppEngInternalInventory(this, 2);
    /**
     * Copied from the last decoded pattern and saved under key mwis, and it starts false.
     */
    private boolean canSubstitute = false;

    public PartPatternTerminalExtCrafting(final ItemStack is) {
        super(is);
    }

    @Override
    public void writeToNBT(NBTTagCompound data) {
        super.writeToNBT(data);
        // Each key written here must match the one read in readFromNBT, because both sides look
        // every value up by the same string.
        data.func_74757_a("mwis", canSubstitute);
        this.craftingGrid.writeToNBT(data, "mwicg");
        this.craftingGridOutput.writeToNBT(data, "mwicgo");
        this.inventoryPatterns.writeToNBT(data, "mwiip");
    }

    @Override
    public void readFromNBT(NBTTagCompound data) {
        super.readFromNBT(data);
        // Goes through the setter, so loading saved data also calls markForSave on the host.
        this.setCanSubstitute(data.func_74767_n("mwis"));
        this.craftingGrid.readFromNBT(data, "mwicg");
        this.craftingGridOutput.readFromNBT(data, "mwicgo");
        this.inventoryPatterns.readFromNBT(data, "mwiip");
    }

    @Override
    public void getDrops(List<ItemStack> drops, boolean wrenched) {
        super.getDrops(drops, wrenched);

        // Only the pattern inventory is added to drops, and grid and output contents are not.
        for (ItemStack is : this.inventoryPatterns)
            if (is != null)
                drops.add(is);
    }

    @Override
    public void onChangeInventory(final IInventory inv, final int slot, final InvOperation operation, final ItemStack removedStack, final ItemStack newStack) {
        if (inv == this.inventoryPatterns && slot == 1) {
            final ItemStack stack = this.inventoryPatterns.func_70301_a(1);
            // An empty slot or an item that is not an ICraftingPatternItem leaves the grid and
            // output as they were.
            if (stack != null && stack.func_77973_b() instanceof ICraftingPatternItem) {
                final ICraftingPatternItem pattern = (ICraftingPatternItem) stack.func_77973_b();
                ICraftingPatternDetails patternDetails = pattern.getPatternForItem(stack, this.getHost().getTile().func_145831_w());
                // A null result means the item did not decode, and nothing is copied.
                if(patternDetails != null) {
                    this.setCanSubstitute(patternDetails.canSubstitute());
                    // Every grid slot is rewritten, and slots past the input count are cleared. For
                    // example, a 9-input pattern fills slots 0 to 8 and empties 9 to 80.
                    for (int idx = 0; idx < this.craftingGrid.func_70302_i_(); idx++) {
                        final IAEItemStack item = idx < patternDetails.getInputs().length ? patternDetails.getInputs()[idx] : null;
                        this.craftingGrid.func_70299_a(idx, item == null ? null : item.getItemStack());
                    }
                    // Bounded by both the single output slot and the output count, so only the
                    // first output is copied, and with zero outputs the slot keeps what it held
                    // before.
                    for (int idx = 0; idx < this.craftingGridOutput.func_70302_i_() && idx<patternDetails.getOutputs().length; idx++) {
                        final IAEItemStack item = patternDetails.getOutputs()[idx];
                        this.craftingGridOutput.func_70299_a(idx, item == null ? null : item.getItemStack());
                    }
                }
            }
        } else if (inv == this.craftingGrid) {
            for (int idx = 0; idx < this.craftingGrid.func_70302_i_(); idx++) {
                final ItemStack requiredItem = this.craftingGrid.func_70301_a(idx);

                if (requiredItem != null) {
                    // Whatever value the field held before, such as 64, becomes 1.
                    requiredItem.field_77994_a = 1;
                }
            }
        }

        // Reached on every call, including changes that match neither branch.
        this.getHost().markForSave();
    }

    @Override
    public GuiBridge getGuiBridge(EntityPlayer player) {
        // Starts from the player's three fields truncated toward zero by the int cast, so 12.9
        // becomes 12 and -3.7 becomes -3, and these stand only when the host has no tile.
        int xTerminal = (int) player.field_70165_t;
        int yTerminal = (int) player.field_70163_u;
        int zTerminal = (int) player.field_70161_v;

        if (this.getHost().getTile() != null) {
            TileEntity tile = this.getTile();
            xTerminal = tile.field_145851_c;
            yTerminal = tile.field_145848_d;
            zTerminal = tile.field_145849_e;
        }

        // Without permission the player gets AE2's GuiBridge.GUI_ME instead of this terminal's own
        // screen.
        if (ContentAE2.gbPatternTerminalExtCrafting.hasPermissions(this.getHost().getTile(), xTerminal, yTerminal, zTerminal, this.getSide(), player)) {
            return ContentAE2.gbPatternTerminalExtCrafting;
        } else {
            return GuiBridge.GUI_ME;
        }
    }

    /**
     * Returns this terminal's screen with no permission check, unlike the overload that takes a
     * player.
     */
    public GuiBridge getGuiBridge()
    {
        return ContentAE2.gbPatternTerminalExtCrafting;
    }

    public boolean isCanSubstitute() {
        return canSubstitute;
    }

    /**
     * Marks the host for saving on every call, even when the value does not change.
     */
    public void setCanSubstitute(boolean canSubstitute) {
        this.canSubstitute = canSubstitute;
        this.getHost().markForSave();
    }

    @Override
    public IInventory getInventoryByName(String name) {
        // A null name throws NullPointerException from the string switch, and any other unknown
        // name falls through to the parent class.
        switch(name) {
            case "crafting":
                return this.craftingGrid;
            case "output":
                return this.craftingGridOutput;
            case "pattern":
                return this.inventoryPatterns;
            default:
                return super.getInventoryByName(name);
        }
    }

    @Override
    public EnumPartTexture getTextureBright() {
        // The three texture getters pick this terminal's bright, dark and colored faces.
        return EnumPartTexture.PatTerm_ExtCrafting_Bright;
    }

    @Override
    public EnumPartTexture getTextureDark() {
        return EnumPartTexture.PatTerm_ExtCrafting_Dark;
    }

    @Override
    public EnumPartTexture getTextureColored() {
        return EnumPartTexture.PatTerm_ExtCrafting_Colored;
    }
}
