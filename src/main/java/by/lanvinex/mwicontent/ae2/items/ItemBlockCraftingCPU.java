/*
 * Item block for crafting CPU blocks that names each stack by its damage value, using the name
 * array taken from a BlockCraftingCPU. Metadata passes through unchanged, so each damage value
 * places the matching block variant.
 */
package by.lanvinex.mwicontent.ae2.items;

import appeng.block.AEBaseItemBlock;

import by.lanvinex.mwicontent.ae2.blocks.BlockCraftingCPU;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

public class ItemBlockCraftingCPU extends AEBaseItemBlock {
    
    protected final String[] unlocalizedNames;
    
    public ItemBlockCraftingCPU(Block block) {
        super(block);
        if (block instanceof BlockCraftingCPU) {
            unlocalizedNames = ((BlockCraftingCPU) block).getUnlocalizedNames();
        } else {
            unlocalizedNames = null;
        }
    }
    
    @Override
    public String func_77667_c(ItemStack stack) {
        // A damage value at or past the array length falls back to the first name; with three
        // names, damage 5 yields unlocalizedNames[0].
        return stack.func_77960_j() < unlocalizedNames.length ? unlocalizedNames[stack.func_77960_j()] : unlocalizedNames[0];
    }
    
    @Override
    public int func_77647_b(int meta) {
        return meta;
    }
}
