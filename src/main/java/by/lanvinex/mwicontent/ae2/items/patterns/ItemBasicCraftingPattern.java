/*
 * Abstract base for this mod's AE2 encoded-pattern items. The constructor stores registryName and
 * passes it to inherited methods, along with ContentManager.tabMWIntegration. The client-side
 * override builds a single icon path from that name.
 */
package by.lanvinex.mwicontent.ae2.items.patterns;

import appeng.items.misc.ItemEncodedPattern;

import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;

public abstract class ItemBasicCraftingPattern extends ItemEncodedPattern {
    protected final String registryName;

    /**
     * The icon is looked up by {@code registryName}.
     */
    public ItemBasicCraftingPattern(String registryName) {
        this.registryName = registryName;
        func_77655_b(registryName);
        this.func_77637_a(ContentManager.tabMWIntegration);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister register) {
        // Subclasses with several subtypes replace this with one icon per damage value.
        super.field_77791_bV = register.func_94245_a("mwi:ae2/" + registryName);
    }
}
