package by.lanvinex.basicfml.configv2.objects;

import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * An item stack stored as the item's registry name, its damage and its size.
 */
public class ConfigItemStack {

    private ItemStack stack;

    public ConfigItemStack(ItemStack stack) {
        this.stack = stack;
    }

    /**
     * A copy, so the configured stack cannot be changed through it.
     */
    public ItemStack getStack() {
        return stack.func_77946_l();
    }

    public void serialize(IntermediaryCompound target, String key) {
        IntermediaryCompound compound = new IntermediaryCompound();
        // The item is stored as "modid:name" text, which deserialize splits back.
        compound.append("item", GameRegistry.findUniqueIdentifierFor(stack.func_77973_b()).toString());
        compound.append("damage", stack.func_77960_j());
        compound.append("size", stack.field_77994_a);
        target.append(key, compound);
    }

    /**
     * Updates this object in place; a missing key or an unknown item keeps the current stack.
     */
    public void deserialize(IntermediaryCompound source, String key) {
        IntermediaryCompound compound = source.getCompound(key);
        if (compound == null)
            return;
        // The name is split at the first colon only. Text without a colon, including the empty
        // default, finds no item.
        String[] name = compound.getString("item", "").split(":", 2);
        Item item = name.length == 2 ? GameRegistry.findItem(name[0], name[1]) : null;
        // Size or damage missing from the file keep the current stack's values.
        if (item != null)
            stack = new ItemStack(item, compound.getInteger("size", stack.field_77994_a), compound.getInteger("damage", stack.func_77960_j()));
    }
}
