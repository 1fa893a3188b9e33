// Stand-in for Applied Energistics 2's Platform: only what this mod uses.
package appeng.util;

import appeng.api.config.Actionable;
import appeng.api.config.PowerMultiplier;
import appeng.api.networking.energy.IEnergySource;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;
import appeng.core.sync.GuiBridge;
import appeng.util.item.AEItemStack;
import appeng.util.prioitylist.IPartitionList;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import java.util.List;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class Platform {
	static {
		NetworkRegistry.INSTANCE.registerGuiHandler(GuiBridge.GUI_Handler, GuiBridge.GUI_Handler);
	}

	public static boolean isClient() {
		// Uses the physical side, unlike AE2, which uses the effective side; in single player this
		// makes isServer false on the integrated server, so spawnDrops and openGUI do nothing
		// there.
		return FMLCommonHandler.instance().getSide() == Side.CLIENT;
	}

	public static boolean isServer() {
		return !isClient();
	}

	public static void openGUI(EntityPlayer p, TileEntity tile, ForgeDirection side, GuiBridge type) {
		if (isClient()) return;
		int x = tile.field_145851_c, y = tile.field_145848_d, z = tile.field_145849_e;
		if (type.hasPermissions(tile, x, y, z, side, p)) p.openGui(GuiBridge.GUI_Handler, type.ordinal() << 4 | side.ordinal(), tile.func_145831_w(), x, y, z);
	}

	public static boolean isSameItem(ItemStack left, ItemStack right) {
		return left != null && right != null && left.func_77969_a(right);
	}

	public static boolean isSameItemPrecise(ItemStack is, ItemStack filter) {
		return isSameItem(is, filter) && ItemStack.func_77970_a(is, filter);
	}

	public static String getItemDisplayName(Object o) {
		ItemStack is = o instanceof IAEItemStack ? ((IAEItemStack) o).getItemStack() : o instanceof ItemStack ? (ItemStack) o : null;
		return is == null ? "** Null" : StatCollector.func_74838_a(is.func_77973_b().func_77667_c(is) + ".name").trim();
	}

	public static ItemStack cloneItemStack(ItemStack a) {
		return a == null ? null : a.func_77946_l();
	}

	public static void spawnDrops(World w, int x, int y, int z, List<ItemStack> drops) {
		if (isServer()) for (ItemStack i : drops) if (i != null && i.field_77994_a > 0) w.func_72838_d(new EntityItem(w, x + 0.5, y + 0.5, z + 0.5, i.func_77946_l()));
	}

	/**
	 * Empty here; AE2 works out what changed between the two stacks and posts that to the storage
	 * grid.
	 */
	public static void postChanges(IStorageGrid gs, ItemStack removed, ItemStack added, BaseActionSource src) {
	}

	public static ItemStack extractItemsByRecipe(IEnergySource energySrc, BaseActionSource mySrc, IMEMonitor<IAEItemStack> src, World w, IRecipe r, ItemStack output, InventoryCrafting ci, ItemStack providedTemplate, int slot, IItemList<IAEItemStack> items, Actionable realForFake, IPartitionList<IAEItemStack> filter) {
		// Only the given template item is tried; AE2 also looks for other items the recipe accepts
		// when this extraction fails.
		if (providedTemplate == null || energySrc == null || energySrc.extractAEPower(1, Actionable.SIMULATE, PowerMultiplier.CONFIG) <= 0.9) return null;
		IAEItemStack req = AEItemStack.create(providedTemplate).setStackSize(1);
		if (filter != null && !filter.isListed(req)) return null;
		IAEItemStack ext = src.extractItems(req, realForFake, mySrc);
		if (ext == null) return null;
		energySrc.extractAEPower(1, realForFake, PowerMultiplier.CONFIG);
		return ext.getItemStack();
	}
}
