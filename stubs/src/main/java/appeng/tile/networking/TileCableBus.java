// Stand-in for Applied Energistics 2's TileCableBus: a part host with one part per side, each saved with the item it was made from.
package appeng.tile.networking;

import appeng.api.parts.IPart;
import appeng.api.parts.IPartHost;
import appeng.api.parts.IPartItem;
import appeng.tile.AEBaseTile;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileCableBus extends AEBaseTile implements IPartHost {
	private final IPart[] parts = new IPart[6];
	private final ItemStack[] partItems = new ItemStack[6];

	// Places the part made from the item on a free side; null when the side is taken or the item is no part.
	public ForgeDirection addPart(ItemStack is, ForgeDirection side, EntityPlayer owner) {
		// UNKNOWN is refused here, while AE2's cable bus keeps its cable in that centre slot; AE2
		// also checks whether the part can be added before placing it.
		if (side == ForgeDirection.UNKNOWN || parts[side.ordinal()] != null || !(is.func_77973_b() instanceof IPartItem)) return null;
		setPart(side, is).addToWorld();
		return side;
	}

	private IPart setPart(ForgeDirection side, ItemStack is) {
		ItemStack item = is.func_77946_l();
		item.field_77994_a = 1;
		IPart part = ((IPartItem) item.func_77973_b()).createPartFromItemStack(item);
		partItems[side.ordinal()] = item;
		parts[side.ordinal()] = part;
		part.setPartHostInfo(side, this, this);
		return part;
	}

	@Override
	public IPart getPart(ForgeDirection side) {
		return side == ForgeDirection.UNKNOWN ? null : parts[side.ordinal()];
	}

	@Override
	public TileEntity getTile() {
		return this;
	}

	@Override
	public void markForSave() {
		saveChanges();
	}

	@Override
	public void onReady() {
		for (IPart part : parts) if (part != null) part.addToWorld();
	}

	public void getDrops(List<ItemStack> drops) {
		for (int i = 0; i < parts.length; i++) {
			if (parts[i] == null) continue;
			drops.add(partItems[i]);
			parts[i].getDrops(drops, false);
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		for (int i = 0; i < parts.length; i++) {
			if (parts[i] == null) continue;
			NBTTagCompound extra = new NBTTagCompound();
			parts[i].writeToNBT(extra);
			data.func_74782_a("def:" + i, partItems[i].func_77955_b(new NBTTagCompound()));
			data.func_74782_a("extra:" + i, extra);
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		for (int i = 0; i < parts.length; i++) {
			ItemStack is = ItemStack.func_77949_a(data.func_74775_l("def:" + i));
			if (is != null) setPart(ForgeDirection.getOrientation(i), is).readFromNBT(data.func_74775_l("extra:" + i));
		}
	}
}
