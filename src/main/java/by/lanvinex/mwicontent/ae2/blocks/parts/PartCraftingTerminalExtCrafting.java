/*
 * Terminal part that keeps an 81-slot AE2 internal inventory for its crafting grid. The grid is
 * saved under "mwicg" after the base data and read back the same way, appended to the part's
 * drops, and handed to containers under the name "crafting". The player-aware getGuiBridge picks
 * the extended GUI when the permission check passes and the plain ME terminal otherwise.
 */
package by.lanvinex.mwicontent.ae2.blocks.parts;

import appeng.core.sync.GuiBridge;
import appeng.tile.inventory.AppEngInternalInventory;

import by.lanvinex.mwicontent.ae2.ContentAE2;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Crafting terminal part with a 9x9 grid of real items, crafted from by the extreme crafting
 * recipes. The grid is saved with the part and dropped when it is removed.
 */
public class PartCraftingTerminalExtCrafting extends PartAbstractTerminal {
    /**
     * 9 * 9 gives 81 slots; the part itself is passed as the inventory's owner.
     */
    private final AppEngInternalInventory craftingGrid = new AppEngInternalInventory(this, 9 * 9);

    public PartCraftingTerminalExtCrafting(final ItemStack is) {
        super(is);
    }

    @Override
    public void writeToNBT(NBTTagCompound data) {
        super.writeToNBT(data);
        // Write and read must use the same "mwicg" key, or grids already saved would load empty.
        this.craftingGrid.writeToNBT(data, "mwicg");
    }

    @Override
    public void readFromNBT(NBTTagCompound data) {
        super.readFromNBT(data);
        this.craftingGrid.readFromNBT(data, "mwicg");
    }

    @Override
    public void getDrops(List<ItemStack> drops, boolean wrenched) {
        super.getDrops(drops, wrenched);

        // The grid holds real items, so they go with the part.
        for (ItemStack is : this.craftingGrid)
            if (is != null)
                drops.add(is);
    }

    @Override
    public GuiBridge getGuiBridge(EntityPlayer player) {
        // The player's position is the fallback location; the cast truncates toward zero, so -3.7
        // becomes -3 rather than -4.
        int xTerminal = (int) player.field_70165_t;
        int yTerminal = (int) player.field_70163_u;
        int zTerminal = (int) player.field_70161_v;

        // When the host has a tile, its block coordinates replace the player's for the permission
        // check.
        if (this.getHost().getTile() != null) {
            TileEntity tile = this.getTile();
            xTerminal = tile.field_145851_c;
            yTerminal = tile.field_145848_d;
            zTerminal = tile.field_145849_e;
        }

        // A failed permission check does not deny access; it falls back to the plain ME terminal
        // GUI.
        if (ContentAE2.gbCraftingTerminalExtCrafting.hasPermissions(this.getHost().getTile(), xTerminal, yTerminal, zTerminal, this.getSide(), player)) {
            return ContentAE2.gbCraftingTerminalExtCrafting;
        } else {
            return GuiBridge.GUI_ME;
        }
    }

    /**
     * Unlike the overload above, this one returns the extended bridge without any permission
     * check.
     */
    public GuiBridge getGuiBridge()
    {
        return ContentAE2.gbCraftingTerminalExtCrafting;
    }

    @Override
    public IInventory getInventoryByName(String name) {
        // Any other name is passed to the base terminal's inventories.
        if (name.equals("crafting")) return this.craftingGrid;
        return super.getInventoryByName(name);
    }

    @Override
    public EnumPartTexture getTextureBright() {
        // The bright, dark and coloured layers each use the extended crafting variant of the
        // terminal texture.
        return EnumPartTexture.CraftTerm_ExtCrafting_Bright;
    }

    @Override
    public EnumPartTexture getTextureDark() {
        return EnumPartTexture.CraftTerm_ExtCrafting_Dark;
    }

    @Override
    public EnumPartTexture getTextureColored() {
        return EnumPartTexture.CraftTerm_ExtCrafting_Colored;
    }
}
