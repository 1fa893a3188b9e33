package by.lanvinex.mwicontent.draconicevolution.tile;

import by.lanvinex.basicfml.inventory.Inventory;
import by.lanvinex.basicfml.tileentity.TileEntityInventory;
import by.lanvinex.mwicontent.draconicevolution.ContentDraconicEvolutionConfig;
import by.lanvinex.mwicontent.draconicevolution.util.FluidTankExperience;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Auto killer: 54 output slots, 4 enchanted-book slots and an experience tank sized by the config
 * level limit. All three are saved and sent to the client with the tile.
 */
public class TileAutoKiller extends TileEntityInventory<Inventory> {

	private final Inventory booksInventory = new Inventory(4);
	private final FluidTankExperience experienceContainer = new FluidTankExperience(ContentDraconicEvolutionConfig.AUTOKILLER_XPCONTAINER_LEVELS);

	public TileAutoKiller() {
		this.inventory = new Inventory(54);
	}

	public Inventory getBooksInventory() {
		return booksInventory;
	}

	public FluidTankExperience getExperienceContainer() {
		return experienceContainer;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		NBTTagList books = new NBTTagList();
		for (int i = 0; i != booksInventory.func_70302_i_(); i++) {
			ItemStack stack = booksInventory.func_70301_a(i);
			if (stack != null) {
				NBTTagCompound slot = new NBTTagCompound();
				slot.func_74768_a("Slot", i);
				books.func_74742_a(stack.func_77955_b(slot));
			}
		}
		tag.func_74782_a("Books", books);
		tag.func_74782_a("Experience", experienceContainer.writeToNBT(new NBTTagCompound()));
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		for (int i = 0; i != booksInventory.func_70302_i_(); i++)
			booksInventory.func_70299_a(i, null);
		NBTTagList books = tag.func_150295_c("Books", 10);
		for (int i = 0; i != books.func_74745_c(); i++) {
			NBTTagCompound slot = books.func_150305_b(i);
			booksInventory.func_70299_a(slot.func_74762_e("Slot"), ItemStack.func_77949_a(slot));
		}
		experienceContainer.readFromNBT(tag.func_74775_l("Experience"));
	}
}
