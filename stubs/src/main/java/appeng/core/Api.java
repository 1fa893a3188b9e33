// Stand-in for Applied Energistics 2's Api: only what this mod uses.
package appeng.core;

import appeng.api.IAppEngApi;
import appeng.api.definitions.IDefinitions;
import appeng.api.definitions.IItemDefinition;
import appeng.api.definitions.IMaterials;
import appeng.api.features.IRegistryContainer;
import appeng.api.parts.IPartHelper;
import appeng.api.storage.ICellHandler;
import appeng.api.storage.ICellRegistry;
import appeng.api.storage.IStorageHelper;
import appeng.api.storage.data.IAEFluidStack;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;
import appeng.core.features.registries.cell.BasicCellHandler;
import appeng.util.item.AEFluidStack;
import appeng.util.item.AEItemStack;
import appeng.util.item.ItemList;
import com.google.common.base.Optional;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public final class Api implements IAppEngApi, IStorageHelper, ICellRegistry, IMaterials {
	public static final Api INSTANCE = new Api();
	/**
	 * Only the basic cell handler is present at start, unlike AE2, which also registers its
	 * creative cell handler.
	 */
	private final List<ICellHandler> handlers = new ArrayList<>(Arrays.asList(new BasicCellHandler()));
	/**
	 * A new Item made here, not AE2's own material item.
	 */
	private final Item multiMaterial = new Item().func_77627_a(true).func_77655_b("appliedenergistics2.ItemMultiMaterial");

	@Override
	public IRegistryContainer registries() {
		return () -> this;
	}

	@Override
	public IStorageHelper storage() {
		return this;
	}

	@Override
	public IDefinitions definitions() {
		return () -> this;
	}

	@Override
	public IPartHelper partHelper() {
		// The returned helper ignores its argument, unlike AE2's, which acts on it.
		return i -> {};
	}

	@Override
	public IAEItemStack createItemStack(ItemStack is) {
		return AEItemStack.create(is);
	}

	@Override
	public IAEFluidStack createFluidStack(FluidStack is) {
		return AEFluidStack.create(is);
	}

	@Override
	public IItemList<IAEItemStack> createItemList() {
		return new ItemList<>();
	}

	@Override
	public void addCellHandler(ICellHandler h) {
		if (h != null) handlers.add(h);
	}

	@Override
	public boolean isCellHandled(ItemStack is) {
		return getHandler(is) != null;
	}

	@Override
	public ICellHandler getHandler(ItemStack is) {
		if (is != null) for (ICellHandler h : handlers) if (h.isCell(is)) return h;
		return null;
	}

	@Override
	public IItemDefinition certusQuartzCrystal() {
		return material(0);
	}

	@Override
	public IItemDefinition certusQuartzCrystalCharged() {
		return material(1);
	}

	@Override
	public IItemDefinition blankPattern() {
		return material(52);
	}

	private IItemDefinition material(int damage) {
		return size -> Optional.of(new ItemStack(multiMaterial, size, damage));
	}
}
