/*
 * Backs a terminal part with a 24-slot grid, one output slot, a two-slot pattern inventory and a
 * pattern type, all saved with the part. When slot 1 of the pattern inventory changes and its item
 * decodes to PatternDetailsThaumic, the type is copied into the part and the grid is filled from
 * the pattern's inputs, or from its outputs for ALCHEMY patterns, with the first output placed in
 * the output slot. Grid edits set field_77994_a to 1 on each stack the grid holds. Every change
 * ends in markForSave on the host, and getGuiBridge opens this terminal's screen only after a
 * permission check.
 */
package by.lanvinex.mwicontent.ae2.blocks.parts;

import appeng.api.implementations.ICraftingPatternItem;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.storage.data.IAEItemStack;
import appeng.core.sync.GuiBridge;
import appeng.tile.inventory.AppEngInternalInventory;
import appeng.tile.inventory.InvOperation;

import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsThaumic;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class PartPatternTerminalThaumic extends PartAbstractTerminal {
    /**
     * Holds 24 slots, so entries past index 23 in the chosen array are left out.
     */
    private final AppEngInternalInventory craftingGrid = new AppEngInternalInventory(this, 24);
    private final AppEngInternalInventory craftingGridOutput = new AppEngInternalInventory(this, 1);
    private final AppEngInternalInventory inventoryPatterns = new AppEngInternalInventory(this, 2);
    /**
     * Stays ALCHEMY until a decoded pattern or saved data sets it.
     */
    private PatternDetailsThaumic.ThaumicPatternType patternType = PatternDetailsThaumic.ThaumicPatternType.ALCHEMY;

    public PartPatternTerminalThaumic(final ItemStack is) {
        super(is);
    }

    @Override
    public void writeToNBT(NBTTagCompound data) {
        super.writeToNBT(data);
        // Stored as the ordinal cast to byte under key mwipt, so the order of the enum constants
        // is part of the saved format.
        data.func_74774_a("mwipt", (byte) patternType.ordinal());
        this.craftingGrid.writeToNBT(data, "mwicg");
        this.craftingGridOutput.writeToNBT(data, "mwicgo");
        this.inventoryPatterns.writeToNBT(data, "mwiip");
    }

    @Override
    public void readFromNBT(NBTTagCompound data) {
        super.readFromNBT(data);
        // Assigned directly rather than through setPatternType, so loading does not call
        // markForSave.
        patternType = PatternDetailsThaumic.ThaumicPatternType.fromOrdinal(data.func_74771_c("mwipt"));
        this.craftingGrid.readFromNBT(data, "mwicg");
        this.craftingGridOutput.readFromNBT(data, "mwicgo");
        this.inventoryPatterns.readFromNBT(data, "mwiip");
    }

    @Override
    public void getDrops(List<ItemStack> drops, boolean wrenched) {
        super.getDrops(drops, wrenched);

        // Only the pattern inventory is added to drops, not the grid or output.
        for (ItemStack is : this.inventoryPatterns)
            if (is != null)
                drops.add(is);
    }

    @Override
    public void onChangeInventory(final IInventory inv, final int slot, final InvOperation operation, final ItemStack removedStack, final ItemStack newStack) {
        if (inv == this.inventoryPatterns && slot == 1) {

            final ItemStack stack = this.inventoryPatterns.func_70301_a(1);
            // An empty slot or an item that is not an ICraftingPatternItem leaves the grid, output
            // and type unchanged.
            if (stack != null && stack.func_77973_b() instanceof ICraftingPatternItem) {
                final ICraftingPatternItem pattern = (ICraftingPatternItem) stack.func_77973_b();
                ICraftingPatternDetails patternDetails = pattern.getPatternForItem(stack, this.getHost().getTile().func_145831_w());
                // A null result or any other details class is ignored.
                if(patternDetails instanceof PatternDetailsThaumic) {
                    PatternDetailsThaumic details = (PatternDetailsThaumic) patternDetails;

                    // The choice of array below reads the type from details, not from this field,
                    // so a null type keeps the old field value while the grid is filled from the
                    // inputs.
                    this.setPatternType(details.getPatternType());

                    // Every grid slot is rewritten, and slots past the input count are cleared. For
                    // example, 8 inputs fill slots 0 to 7 and empty 8 to 23.
                    // An alchemy grid holds the wanted output, not the catalyst.
                    final IAEItemStack[] items = details.getPatternType() == PatternDetailsThaumic.ThaumicPatternType.ALCHEMY ? patternDetails.getOutputs() : patternDetails.getInputs();
                    for (int idx = 0; idx < this.craftingGrid.func_70302_i_(); idx++) {
                        final IAEItemStack item = idx < items.length ? items[idx] : null;
                        this.craftingGrid.func_70299_a(idx, item == null ? null : item.getItemStack());
                    }
                    // For an ALCHEMY pattern the first output lands both in grid slot 0 and in the
                    // output slot, and with zero outputs the output slot keeps its earlier stack.
                    for (int idx = 0; idx < this.craftingGridOutput.func_70302_i_() && idx < patternDetails.getOutputs().length; idx++) {
                        final IAEItemStack item = patternDetails.getOutputs()[idx];
                        this.craftingGridOutput.func_70299_a(idx, item == null ? null : item.getItemStack());
                    }
                }
            }
        } else if (inv == this.craftingGrid) {
            // Runs on any grid change and revisits all 24 slots.
            for (int idx = 0; idx < this.craftingGrid.func_70302_i_(); idx++) {
                final ItemStack requiredItem = this.craftingGrid.func_70301_a(idx);

                if (requiredItem != null)
                    requiredItem.field_77994_a = 1;
            }
        }

        // Reached on every call, whichever branch ran.
        this.getHost().markForSave();
    }

    @Override
    public GuiBridge getGuiBridge(EntityPlayer player) {
        // Player fields are truncated toward zero by the cast, so 4.9 becomes 4, and they are used
        // only when the host has no tile.
        int xTerminal = (int) player.field_70165_t;
        int yTerminal = (int) player.field_70163_u;
        int zTerminal = (int) player.field_70161_v;

        if (this.getHost().getTile() != null) {
            TileEntity tile = this.getTile();
            xTerminal = tile.field_145851_c;
            yTerminal = tile.field_145848_d;
            zTerminal = tile.field_145849_e;
        }

        // Without permission the player gets GuiBridge.GUI_ME instead of the thaumic terminal
        // screen.
        if (ContentAE2.gbPatternTerminalThaumic.hasPermissions(this.getHost().getTile(), xTerminal, yTerminal, zTerminal, this.getSide(), player)) {
            return ContentAE2.gbPatternTerminalThaumic;
        } else {
            return GuiBridge.GUI_ME;
        }
    }

    /**
     * Returns this terminal's screen without any permission check.
     */
    public GuiBridge getGuiBridge()
    {
        return ContentAE2.gbPatternTerminalThaumic;
    }

    public PatternDetailsThaumic.ThaumicPatternType getPatternType() {
        return patternType;
    }

    public void setPatternType(PatternDetailsThaumic.ThaumicPatternType patternType) {
        // A null type is ignored and the current one kept, but markForSave still runs.
        if(patternType != null)
            this.patternType = patternType;
        this.getHost().markForSave();
    }

    @Override
    public IInventory getInventoryByName(String name) {
        // A null name throws NullPointerException from the string switch, and unknown names go to
        // the parent class.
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
        return EnumPartTexture.PatTerm_Thaumic_Bright;
    }

    @Override
    public EnumPartTexture getTextureDark() {
        return EnumPartTexture.PatTerm_Thaumic_Dark;
    }

    @Override
    public EnumPartTexture getTextureColored() {
        return EnumPartTexture.PatTerm_Thaumic_Colored;
    }
}
