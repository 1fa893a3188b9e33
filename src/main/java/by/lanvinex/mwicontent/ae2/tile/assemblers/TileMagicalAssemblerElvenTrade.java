/*
 * Magical assembler that accepts magical pattern items with damage 3, has no mana capacity and
 * takes no bursts.
 */
package by.lanvinex.mwicontent.ae2.tile.assemblers;

import by.lanvinex.mwicontent.ae2.ContentAE2;

import net.minecraft.item.ItemStack;

public final class TileMagicalAssemblerElvenTrade extends TileMagicalAssembler {
    private static final String UNLOCALIZED_NAME = "text.blockMagicalAssemblerElvenTrade.name";

    public TileMagicalAssemblerElvenTrade() {
        // false: mana bursts are refused.
        super(false);
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        // Only the magical pattern item with damage 3.
        return stack != null && stack.func_77973_b() == ContentAE2.itemCraftingPatternMagical
                && stack.func_77960_j() == 3;
    }

    @Override
    public ItemStack getCrafterIcon() {
        return new ItemStack(ContentAE2.blockMagicalAssemblerElvenTrade);
    }

    @Override
    public int getMaxMana() {
        // Zero capacity, so recieveMana keeps mana at 0 and the pool always reports full.
        return 0;
    }

    @Override
    public String getUnlocalizedName() {
        return UNLOCALIZED_NAME;
    }
}
