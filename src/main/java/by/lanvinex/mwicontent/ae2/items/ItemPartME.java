/*
 * Generic item for ME parts. Each instance carries a registry name and a factory that builds the
 * IPart when the item is placed. The constructor sets the unlocalized name, a shared texture, a
 * stack size of 64 and the mod's creative tab. It also registers the item with AE2's bus renderer.
 */
package by.lanvinex.mwicontent.ae2.items;

import appeng.api.AEApi;
import appeng.api.implementations.items.IItemGroup;
import appeng.api.parts.IPart;
import appeng.api.parts.IPartItem;

import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Set;
import java.util.function.Function;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemPartME extends Item implements IPartItem, IItemGroup {

    private final String registryName;
    private final Function<ItemStack, IPart> partSupplier;

    public ItemPartME(String registryName, Function<ItemStack, IPart> partSupplier) {
        this.registryName = registryName;
        this.partSupplier = partSupplier;
        this.func_77655_b(registryName);
        this.func_111206_d("mwi:ae2/itemPartME");
        this.func_77625_d(64);
        this.func_77637_a(ContentManager.tabMWIntegration);
        AEApi.instance().partHelper().setItemBusRenderer(this);
    }

    /**
     * Returning 0 makes the item's icons come from the block texture atlas.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public int func_94901_k() {
        return 0;
    }

    /**
     * The registry name doubles as the group name, so stacks of one instance group together
     * whatever the other stacks are.
     */
    @Override
    public String getUnlocalizedGroupName(final Set<ItemStack> others, final ItemStack is) {
        return this.registryName;
    }

    /**
     * Part creation is delegated to the supplied function, which receives the stack being placed.
     */
    @Override
    public IPart createPartFromItemStack(ItemStack is) {
        return this.partSupplier.apply(is);
    }
}
