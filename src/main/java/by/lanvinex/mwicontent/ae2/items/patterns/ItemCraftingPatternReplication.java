/*
 * Single-subtype pattern item backed by PatternDetailsMatter, gated by one config flag. Its
 * tooltip rebuilds the details and prints three lines: the output, the UU-matter cost, and the one
 * item input.
 */
package by.lanvinex.mwicontent.ae2.items.patterns;

import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.storage.data.IAEItemStack;
import appeng.core.localization.GuiText;
import appeng.util.Platform;

import by.lanvinex.mwicontent.ae2.ContentAE2Config;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsMatter;

import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;
import ic2.core.util.Util;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemCraftingPatternReplication extends ItemBasicCraftingPattern {
    public ItemCraftingPatternReplication() {
        super("itemCraftingPatternReplication");
    }

    @Override
    public void addCheckedInformation(ItemStack stack, EntityPlayer player, List<String> lines, boolean displayMoreInfo) {
        ICraftingPatternDetails patternDetails = this.getPatternForItem(stack, player.field_70170_p);
        if (!(patternDetails instanceof PatternDetailsMatter)) {
            lines.add(EnumChatFormatting.RED + GuiText.InvalidPattern.getLocal());
            return;
        }
        PatternDetailsMatter details = (PatternDetailsMatter) patternDetails;
        // These details expose exactly one input and one output stack, so no loop or first flag is
        // needed here.
        IAEItemStack input = details.getSingleInput();
        IAEItemStack out = details.getSingleOutput();

        lines.add(GuiText.Crafts.getLocal() + ": " + out.getStackSize() + ' ' + Platform.getItemDisplayName(out));
        // The matter cost is formatted by Util.toSiString with 4 as its second argument and
        // suffixed with "B". It is followed by the localized name of IC2's UU-matter fluid.
        lines.add(GuiText.With.getLocal() + ": " + Util.toSiString(details.getMatterCost(), 4) + "B " + BlocksItems.getFluid(InternalName.fluidUuMatter).getLocalizedName());
        // The item input is printed last, after the matter line, and is joined with the And label.
        lines.add(' ' + GuiText.And.getLocal() + ' ' + input.getStackSize() + ' ' + Platform.getItemDisplayName(input));
    }

    @Override
    public ICraftingPatternDetails getPatternForItem(ItemStack stack, World world) {
        try {
            // Yields null when the flag is off or when PatternDetailsMatter throws any Throwable.
            // addCheckedInformation turns that null into the invalid-pattern line.
            return ContentAE2Config.ENABLE_itemCraftingPatternReplication ? new PatternDetailsMatter(stack, world) : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
