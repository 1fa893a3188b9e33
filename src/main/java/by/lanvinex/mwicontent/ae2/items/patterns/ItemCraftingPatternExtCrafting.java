/*
 * Pattern item whose details come from PatternDetailsExtCrafting, built only while its config flag
 * is on.
 */
package by.lanvinex.mwicontent.ae2.items.patterns;

import appeng.api.networking.crafting.ICraftingPatternDetails;

import by.lanvinex.mwicontent.ae2.ContentAE2Config;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsExtCrafting;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemCraftingPatternExtCrafting extends ItemBasicCraftingPattern {
    public ItemCraftingPatternExtCrafting() {
        super("itemCraftingPatternExtCrafting");
    }

    @Override
    public ICraftingPatternDetails getPatternForItem(ItemStack stack, World world) {
        // Null is returned both when the flag is off and when construction throws any Throwable,
        // so callers cannot tell the two cases apart.
        try {
            return ContentAE2Config.ENABLE_itemCraftingPatternExtCrafting ? new PatternDetailsExtCrafting(stack, world) : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
