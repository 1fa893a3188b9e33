/*
 * Item block for the tier 1 crafting accelerator. Its tooltip gets a line with the number of
 * co-processors the block adds, read from TileCraftingAcceleratorTier1.ACCELERATION_VALUES using
 * the stack's damage value as the index.
 */
package by.lanvinex.mwicontent.ae2.items;

import by.lanvinex.mwicontent.ae2.tile.TileCraftingAcceleratorTier1;
import by.lanvinex.mwintegration.common.utils.UtilsMWI;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemBlockCraftingAcceleratorTier1 extends ItemBlockCraftingCPU {
    public ItemBlockCraftingAcceleratorTier1(Block block) {
        super(block);
    }
    
    @SideOnly(Side.CLIENT)
    public void addCheckedInformation(ItemStack stack, EntityPlayer player, List<String> text, boolean advancedToolTips) {
        int itemDamage = stack.func_77960_j();
        
        // A damage value outside the array, whether negative or past its end, adds no line at all.
        if (itemDamage > -1 && itemDamage < TileCraftingAcceleratorTier1.ACCELERATION_VALUES.length)
            text.add(UtilsMWI.format("Добавляет со-процессоров: ", TileCraftingAcceleratorTier1.ACCELERATION_VALUES[itemDamage]));
    }
}
