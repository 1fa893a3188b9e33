/*
 * Backs a terminal part with a single grid slot and a two-slot pattern inventory, both saved with
 * the part under their own keys. When slot 1 of the pattern inventory changes and its item decodes
 * to PatternDetailsMatter, the pattern's first output is copied into the grid slot and that slot
 * is marked dirty. Grid edits trigger nothing beyond markForSave, and there is no output inventory
 * or other saved state.
 */
package by.lanvinex.mwicontent.ae2.blocks.parts;

import appeng.api.implementations.ICraftingPatternItem;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.storage.data.IAEItemStack;
import appeng.core.sync.GuiBridge;
import appeng.tile.inventory.AppEngInternalInventory;
import appeng.tile.inventory.InvOperation;

import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsMatter;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class PartPatternTerminalReplication extends PartAbstractTerminal {
    /**
     * A single slot, so only the first output of a pattern is ever copied in.
     */
    private final AppEngInternalInventory craftingGrid = new AppEngInternalInventory(this, 1);
    private final AppEngInternalInventory inventoryPatterns = new AppEngInternalInventory(this, 2);

    public PartPatternTerminalReplication(final ItemStack is) {
        super(is);
    }

    @Override
    public void writeToNBT(NBTTagCompound data) {
        super.writeToNBT(data);

        // Only the two inventories are saved, under keys mwicg and mwiip, and readFromNBT must use
        // the same keys.
        this.craftingGrid.writeToNBT(data, "mwicg");
        this.inventoryPatterns.writeToNBT(data, "mwiip");
    }

    @Override
    public void readFromNBT(NBTTagCompound data) {
        super.readFromNBT(data);

        this.craftingGrid.readFromNBT(data, "mwicg");
        this.inventoryPatterns.readFromNBT(data, "mwiip");
    }

    @Override
    public void getDrops(List<ItemStack> drops, boolean wrenched) {
        super.getDrops(drops, wrenched);

        // Only the pattern inventory is added to drops, not the grid slot.
        for (ItemStack is : this.inventoryPatterns)
            if (is != null)
                drops.add(is);
    }

    @Override
    public void onChangeInventory(final IInventory inv, final int slot, final InvOperation operation, final ItemStack removedStack, final ItemStack newStack) {
        if (inv == this.inventoryPatterns && slot == 1) {
            final ItemStack stack = this.inventoryPatterns.func_70301_a(1);

            // An empty slot or an item that is not an ICraftingPatternItem leaves the grid slot
            // unchanged.
            if (stack != null && stack.func_77973_b() instanceof ICraftingPatternItem) {
                final ICraftingPatternItem pattern = (ICraftingPatternItem) stack.func_77973_b();
                ICraftingPatternDetails patternDetails = pattern.getPatternForItem(stack, this.getHost().getTile().func_145831_w());
                // Only PatternDetailsMatter results are used, and null or any other details class
                // leaves the grid slot as it was.
                if(patternDetails instanceof PatternDetailsMatter) {
                    // With zero outputs the loop does not run and the slot keeps its earlier
                    // stack.
                    for (int idx = 0; idx < this.craftingGrid.func_70302_i_() && idx < patternDetails.getOutputs().length; idx++) {
                        final IAEItemStack item = patternDetails.getOutputs()[idx];
                        this.craftingGrid.func_70299_a(idx, item == null ? null : item.getItemStack());
                        // Marks the slot just written, which only this branch does, since direct
                        // grid edits reach nothing but markForSave below.
                        this.craftingGrid.markDirty(idx);
                    }
                }
            }
        }

        // Reached for every inventory change, including grid edits and changes to pattern slot 0.
        this.getHost().markForSave();
    }

    @Override
    public GuiBridge getGuiBridge(EntityPlayer player) {
        // Player fields are truncated toward zero by the cast and are used only when the host has
        // no tile.
        int xTerminal = (int) player.field_70165_t;
        int yTerminal = (int) player.field_70163_u;
        int zTerminal = (int) player.field_70161_v;

        if (this.getHost().getTile() != null) {
            TileEntity tile = this.getTile();
            xTerminal = tile.field_145851_c;
            yTerminal = tile.field_145848_d;
            zTerminal = tile.field_145849_e;
        }

        // Without permission the player gets GuiBridge.GUI_ME instead of the replication terminal
        // screen.
        if (ContentAE2.gbPatternTerminalReplication.hasPermissions(this.getHost().getTile(), xTerminal, yTerminal, zTerminal, this.getSide(), player)) {
            return ContentAE2.gbPatternTerminalReplication;
        } else {
            return GuiBridge.GUI_ME;
        }
    }

    /**
     * Returns this terminal's screen without a permission check.
     */
    public GuiBridge getGuiBridge()
    {
        return ContentAE2.gbPatternTerminalReplication;
    }

    @Override
    public IInventory getInventoryByName(String name) {
        // No output case exists here, so that name goes to the parent class like any other unknown
        // name, and a null name throws NullPointerException.
        switch(name) {
            case "crafting":
                return this.craftingGrid;
            case "pattern":
                return this.inventoryPatterns;
            default:
                return super.getInventoryByName(name);
        }
    }

    @Override
    public EnumPartTexture getTextureBright() {
        return EnumPartTexture.PatTerm_Matter_Bright;
    }

    @Override
    public EnumPartTexture getTextureDark() {
        return EnumPartTexture.PatTerm_Matter_Dark;
    }

    @Override
    public EnumPartTexture getTextureColored() {
        return EnumPartTexture.PatTerm_Matter_Colored;
    }
}
