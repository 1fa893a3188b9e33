/*
 * Damage-keyed pattern item for four magical crafting kinds. Damage 0 to 3 select APOTHECARY,
 * RUNIC_ALTAR, MANA_INFUSION and ELVEN_TRADE PatternDetailsMagical objects, each behind its own
 * assembler config flag. The client registers one icon per subtype and maps damage to it, the
 * creative list shows one stack per subtype, and the name key appends the damage. The tooltip
 * rebuilds the details through getPatternForItem and lists outputs, then the mana cost, then the
 * inputs.
 */
package by.lanvinex.mwicontent.ae2.items.patterns;

import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.storage.data.IAEItemStack;
import appeng.core.localization.GuiText;
import appeng.util.Platform;

import by.lanvinex.mwicontent.ae2.ContentAE2Config;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsMagical;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class ItemCraftingPatternMagical extends ItemBasicCraftingPattern {
    /**
     * Number of damage values in use (0 to 3). The icon array size, the creative list entries and
     * the cases of the switch in getPatternForItem must all agree with it.
     */
    private static final int SUBTYPES = 4;

    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    public ItemCraftingPatternMagical() {
        super("itemCraftingPatternMagical");
        func_77627_a(true);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister register) {

        icons = new IIcon[SUBTYPES];
        // Icon names end in the index, so damage 2 loads "mwi:ae2/itemCraftingPatternMagical2".
        for (int i = 0; i != icons.length; i++)
            icons[i] = register.func_94245_a("mwi:ae2/itemCraftingPatternMagical" + i);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int damage) {
        // Out-of-range damage, e.g. -1 or 7, falls back to icon 0 instead of throwing. The array
        // is filled only once func_94581_a has run.
        return damage > -1 && damage < icons.length ? icons[damage] : icons[0];
    }

    @Override
    protected void getCheckedSubItems(Item sameItem, CreativeTabs creativeTab, List<ItemStack> itemStacks) {
        for (int i = 0; i != SUBTYPES; i++) {
            itemStacks.add(new ItemStack(sameItem, 1, i));
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Appends the damage value to the string from func_77658_a, giving a distinct key per
        // subtype, e.g. suffix "3" for damage 3.
        return super.func_77658_a() + stack.func_77960_j();
    }

    @Override
    public void addCheckedInformation(ItemStack stack, EntityPlayer player, List<String> lines, boolean displayMoreInfo) {
        // Rebuilds the details from the stack. A null result (flag off, unknown damage, or a
        // failed construction) or any other type produces only the red invalid-pattern line.
        ICraftingPatternDetails patternDetails = this.getPatternForItem(stack, player.field_70170_p);
        if (!(patternDetails instanceof PatternDetailsMagical)) {
            lines.add(EnumChatFormatting.RED + GuiText.InvalidPattern.getLocal());
            return;
        }
        PatternDetailsMagical details = (PatternDetailsMagical) patternDetails;
        IAEItemStack[] inputs = details.getCondensedInputs();
        IAEItemStack[] out = details.getCondensedOutputs();

        String crafts = GuiText.Crafts.getLocal() + ": ";
        String and = ' ' + GuiText.And.getLocal() + ' ';
        String with = GuiText.With.getLocal() + ": ";

        // first decides whether a line opens with the Crafts/With label or with the And joiner.
        // Null slots are skipped without changing it.
        boolean first = true;
        for (IAEItemStack output : out) {
            if (output != null) {
                lines.add((first ? crafts : and) + output.getStackSize() + ' ' + Platform.getItemDisplayName(output));
                first = false;
            }
        }
        // A positive mana cost takes the With label itself, so every input that follows starts
        // with And. With zero mana the first non-null input gets With instead, e.g. mana 500 and
        // two inputs give "With: 500 …", "And …", "And …".
        if (details.getManaCost() > 0) {
            lines.add(with + details.getManaCost() + ' ' + StatCollector.func_74838_a("mwi.mana.name"));
            first = false;
        } else {
            first = true;
        }
        for (IAEItemStack input : inputs) {
            if (input != null) {
                lines.add((first ? with : and) + input.getStackSize() + ' ' + Platform.getItemDisplayName(input));
                first = false;
            }
        }
    }

    @Override
    public ICraftingPatternDetails getPatternForItem(ItemStack stack, World world) {
        try {
            if (stack == null)
                return null;
            // Damage picks the pattern kind, and each kind is gated by its own assembler flag. Any
            // damage outside 0 to 3 has no pattern.
            switch (stack.func_77960_j()) {
                case 0:
                    return ContentAE2Config.ENABLE_blockMagicalAssemblerApothecary ? new PatternDetailsMagical(PatternDetailsMagical.MagicalPatternType.APOTHECARY, stack, world) : null;
                case 1:
                    return ContentAE2Config.ENABLE_blockMagicalAssemblerRunicAltar ? new PatternDetailsMagical(PatternDetailsMagical.MagicalPatternType.RUNIC_ALTAR, stack, world) : null;
                case 2:
                    return ContentAE2Config.ENABLE_blockMagicalAssemblerManaInfusion ? new PatternDetailsMagical(PatternDetailsMagical.MagicalPatternType.MANA_INFUSION, stack, world) : null;
                case 3:
                    return ContentAE2Config.ENABLE_blockMagicalAssemblerElvenTrade ? new PatternDetailsMagical(PatternDetailsMagical.MagicalPatternType.ELVEN_TRADE, stack, world) : null;
                default:
                    return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }
}
