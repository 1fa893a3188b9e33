// Stand-in for Avaritia's ItemMatterCluster: a cluster item holding a list of item stacks in its NBT.
package fox.spiteful.avaritia.items;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemMatterCluster extends Item {
	public static List<ItemStack> getClusterData(ItemStack cluster) {
		List<ItemStack> data = new ArrayList<>();
		NBTTagList items = cluster.func_77978_p() == null ? new NBTTagList() : cluster.func_77978_p().func_150295_c("clusteritems", 10);
		for (int i = 0; i < items.func_74745_c(); i++) {
			ItemStack is = ItemStack.func_77949_a(items.func_150305_b(i));
			is.field_77994_a = items.func_150305_b(i).func_74762_e("count");
			data.add(is);
		}
		return data;
	}

	public static void setClusterData(ItemStack cluster, List<ItemStack> data) {
		NBTTagList items = new NBTTagList();
		for (ItemStack is : data) {
			NBTTagCompound tag = is.func_77955_b(new NBTTagCompound());
			tag.func_74768_a("count", is.field_77994_a);
			items.func_74742_a(tag);
		}
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74782_a("clusteritems", items);
		cluster.func_77982_d(nbt);
	}
}
