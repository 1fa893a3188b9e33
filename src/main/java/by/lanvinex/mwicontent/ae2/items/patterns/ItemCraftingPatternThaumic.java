/*
 * Two-subtype pattern item for the thaumic assembler. Damage 0 builds an ALCHEMY and damage 1 an
 * INFUSION PatternDetailsThaumic, both behind the single ENABLE_blockThaumicAssembler flag. Icons,
 * creative entries and the name key are keyed by damage in the same way as the magical pattern
 * item. The tooltip lists outputs, then item inputs, then the aspect amounts from the details'
 * AspectList.
 */
package by.lanvinex.mwicontent.ae2.items.patterns;

import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.storage.data.IAEItemStack;
import appeng.core.localization.GuiText;
import appeng.util.Platform;

import by.lanvinex.mwicontent.ae2.ContentAE2Config;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsThaumic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public class ItemCraftingPatternThaumic extends ItemBasicCraftingPattern {
    /**
     * Damage values 0 and 1. The icons, the creative entries and the switch in getPatternForItem
     * cover exactly this range.
     */
    private static final int SUBTYPES = 2;
    /**
     * Localization key for the label that opens the first aspect line.
     */
    private static final String FROM_ASPECTS = "mwi.fromAspects.name";

    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    public ItemCraftingPatternThaumic() {
        super("itemCraftingPatternThaumic");
        func_77627_a(true);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister register) {
        icons = new IIcon[SUBTYPES];
        for (int i = 0; i != icons.length; ++i) {
            icons[i] = register.func_94245_a("mwi:ae2/itemCraftingPatternThaumic" + i);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int damage) {
        // Damage outside 0..1 falls back to icon 0, e.g. damage 5 shows the subtype-0 icon.
        return damage > -1 && damage < icons.length ? icons[damage] : icons[0];
    }

    @Override
    protected void getCheckedSubItems(Item sameItem, CreativeTabs creativeTab, List<ItemStack> itemStacks) {
        for (int i = 0; i != SUBTYPES; ++i) {
            itemStacks.add(new ItemStack(sameItem, 1, i));
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Appends the damage so each subtype gets its own key, e.g. suffix "1" for damage 1.
        return super.func_77658_a() + stack.func_77960_j();
    }

    @Override
    public void addCheckedInformation(ItemStack stack, EntityPlayer player, List<String> lines, boolean displayMoreInfo) {
        ICraftingPatternDetails patternDetails = this.getPatternForItem(stack, player.field_70170_p);
        if (!(patternDetails instanceof PatternDetailsThaumic)) {
            lines.add(EnumChatFormatting.RED + GuiText.InvalidPattern.getLocal());
            return;
        }
        PatternDetailsThaumic details = (PatternDetailsThaumic) patternDetails;
        IAEItemStack[] inputs = details.getCondensedInputs();
        IAEItemStack[] out = details.getCondensedOutputs();

        String crafts = GuiText.Crafts.getLocal() + ": ";
        String and = ' ' + GuiText.And.getLocal() + ' ';
        String with = GuiText.With.getLocal() + ": ";

        // The first non-null output starts with the Crafts label and later ones with And; null
        // slots are skipped.
        boolean first = true;
        for (IAEItemStack output : out) {
            if (output != null) {
                lines.add((first ? crafts : and) + output.getStackSize() + ' ' + Platform.getItemDisplayName(output));
                first = false;
            }
        }
        // Reset so the first item input gets With. Unlike the magical pattern, no cost line sits
        // between outputs and inputs.
        first = true;
        for (IAEItemStack input : inputs) {
            if (input != null) {
                lines.add((first ? with : and) + input.getStackSize() + ' ' + Platform.getItemDisplayName(input));
                first = false;
            }
        }
        // The aspect list may be absent, in which case no aspect lines are added.
        AspectList aspects = details.getAspectList();
        if (aspects != null) {
            first = true;
            // Aspects appear in the map's iteration order.
            for (Map.Entry<Aspect, Integer> e : aspects.aspects.entrySet()) {
                if (e.getValue() != null) {
                    // Each aspect with a non-null amount prints the amount, then the aspect name.
                    // The first such line uses the FROM_ASPECTS label, so 8 of one aspect and 4 of
                    // another give two lines, the second starting with And.
                    lines.add((first ? StatCollector.func_74838_a(FROM_ASPECTS) : and) + e.getValue() + " " + e.getKey().getName());
                    first = false;
                }
            }
        }
    }

    @Override
    public ICraftingPatternDetails getPatternForItem(ItemStack stack, World world) {
        try {
            // One flag gates both subtypes and is checked before the damage switch. A null stack
            // or a disabled flag yields null, as does any Throwable from construction.
            if (stack == null || !ContentAE2Config.ENABLE_blockThaumicAssembler)
                return null;
            switch (stack.func_77960_j()) {
                case 0:
                    return new PatternDetailsThaumic(PatternDetailsThaumic.ThaumicPatternType.ALCHEMY, stack, world);
                case 1:
                    return new PatternDetailsThaumic(PatternDetailsThaumic.ThaumicPatternType.INFUSION, stack, world);
                default:
                    return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }
}
