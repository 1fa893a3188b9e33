// Stand-in for Applied Energistics 2's AEItemStack: only what this mod uses.
package appeng.util.item;

import appeng.api.storage.data.IAEItemStack;
import java.util.Objects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class AEItemStack implements IAEItemStack {
	private final Item item;
	private final int damage;
	private final NBTTagCompound tag;
	private long stackSize;

	private AEItemStack(Item item, int damage, NBTTagCompound tag, long stackSize) {
		this.item = item;
		this.damage = damage;
		this.tag = tag;
		this.stackSize = stackSize;
	}

	public static AEItemStack create(ItemStack is) {
		return is == null ? null : new AEItemStack(is.func_77973_b(), is.func_77960_j(), is.func_77978_p() == null ? null : (NBTTagCompound) is.func_77978_p().func_74737_b(), is.field_77994_a);
	}

	@Override
	public long getStackSize() {
		return stackSize;
	}

	@Override
	public IAEItemStack setStackSize(long size) {
		stackSize = size;
		return this;
	}

	@Override
	public void add(IAEItemStack option) {
		if (option != null) stackSize += option.getStackSize();
	}

	@Override
	public IAEItemStack copy() {
		return new AEItemStack(item, damage, tag, stackSize);
	}

	@Override
	public ItemStack getItemStack() {
		ItemStack is = new ItemStack(item, (int) Math.min(Integer.MAX_VALUE, stackSize), damage);
		if (tag != null) is.func_77982_d((NBTTagCompound) tag.func_74737_b());
		return is;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AEItemStack && ((AEItemStack) o).item == item && ((AEItemStack) o).damage == damage && Objects.equals(((AEItemStack) o).tag, tag);
	}

	@Override
	public int hashCode() {
		return Objects.hash(item, damage, tag);
	}
}
