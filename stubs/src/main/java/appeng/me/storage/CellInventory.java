// Stand-in for Applied Energistics 2's CellInventory: the items of a storage cell, kept with their amounts in the cell stack's NBT; no byte or type limit.
package appeng.me.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.ISaveProvider;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;
import appeng.util.item.ItemList;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class CellInventory implements IMEInventory<IAEItemStack> {
	private final ItemStack cell;
	private final ISaveProvider container;

	public CellInventory(ItemStack cell, ISaveProvider container) {
		this.cell = cell;
		this.container = container;
		if (cell.func_77978_p() == null) cell.func_77982_d(new NBTTagCompound());
	}

	private ItemList<IAEItemStack> read() {
		ItemList<IAEItemStack> list = new ItemList<>();
		NBTTagList tags = cell.func_77978_p().func_150295_c("items", 10);
		for (int i = 0; i < tags.func_74745_c(); i++) list.add(AEItemStack.create(ItemStack.func_77949_a(tags.func_150305_b(i))).setStackSize(tags.func_150305_b(i).func_74763_f("Cnt")));
		return list;
	}

	private void write(ItemList<IAEItemStack> list) {
		NBTTagList tags = new NBTTagList();
		for (IAEItemStack is : list) {
			NBTTagCompound tag = is.getItemStack().func_77955_b(new NBTTagCompound());
			tag.func_74772_a("Cnt", is.getStackSize());
			tags.func_74742_a(tag);
		}
		cell.func_77978_p().func_74782_a("items", tags);
		if (container != null) container.saveChanges(this);
	}

	@Override
	public IAEItemStack injectItems(IAEItemStack input, Actionable mode, BaseActionSource src) {
		if (input != null && mode == Actionable.MODULATE) {
			ItemList<IAEItemStack> list = read();
			list.add(input);
			write(list);
		}
		// Always null, even for a simulation; the real cell returns the part it cannot hold.
		return null;
	}

	@Override
	public IAEItemStack extractItems(IAEItemStack request, Actionable mode, BaseActionSource src) {
		ItemList<IAEItemStack> list = read();
		IAEItemStack found = list.findPrecise(request);
		if (found == null) return null;
		long n = Math.min(request.getStackSize(), found.getStackSize());
		if (mode == Actionable.MODULATE) {
			list.add(request.copy().setStackSize(-n));
			write(list);
		}
		return request.copy().setStackSize(n);
	}

	@Override
	public StorageChannel getChannel() {
		return StorageChannel.ITEMS;
	}
}
