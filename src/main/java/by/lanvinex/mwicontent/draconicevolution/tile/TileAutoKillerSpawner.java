package by.lanvinex.mwicontent.draconicevolution.tile;

import by.lanvinex.basicfml.inventory.Inventory;
import by.lanvinex.basicfml.tileentity.TileEntityInventory;
import by.lanvinex.mwicontent.draconicevolution.ContentDraconicEvolution;

import com.brandon3055.draconicevolution.common.ModItems;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Auto killer spawner: holds a mob soul (slot 0), whose entity name is the mob, and a core (slot 1),
 * whose tier (1 to 5, 1 with no core) is how many it yields per cycle. Both are saved and sent to
 * the client, where the mob is built for the renderer.
 */
public class TileAutoKillerSpawner extends TileEntityInventory<Inventory> {

	/**
	 * Built from the mob name whenever the tile data is read; null while no mob is set.
	 */
	public Entity spawnableEntityObj;

	public TileAutoKillerSpawner() {
		this.inventory = new Inventory(2);
	}

	public String getSpawnableEntity() {
		ItemStack soul = inventory.func_70301_a(0);
		// The mob name is read from the soul's NBT under Name. A soul with no NBT means no mob.
		return soul == null || soul.field_77990_d == null ? null : soul.field_77990_d.func_74779_i("Name");
	}

	public int getSpawnsAmount() {
		ItemStack core = inventory.func_70301_a(1);
		// The tier is the core's place in getCores plus one, from 1 for the draconic core to 5 for
		// the infinity core. An item not in the list gives 0.
		return core == null ? 1 : getCores().indexOf(core.func_77973_b()) + 1;
	}

	/**
	 * The cores by tier, in the order the renderer draws them.
	 */
	private static List<Item> getCores() {
		return Arrays.asList(ModItems.draconicCore, ModItems.wyvernCore, ModItems.awakenedCore, ModItems.chaoticCore, ContentDraconicEvolution.itemInfinitySpawnerCore);
	}

	/**
	 * Puts one of the held soul or core in, giving the one held before back to the player; false
	 * for any other item.
	 */
	public boolean insert(EntityPlayer player) {
		InventoryPlayer playerInventory = player.field_71071_by;
		ItemStack held = playerInventory.func_70448_g();
		Item item = held == null ? null : held.func_77973_b();
		// Souls go to slot 0 and any listed core to slot 1. An empty hand or any other item is
		// refused.
		int slot = item == ModItems.mobSoul ? 0 : getCores().contains(item) ? 1 : -1;
		if (slot < 0)
			return false;
		ItemStack old = inventory.func_70301_a(slot);
		// Takes one item from the held stack in the selected hotbar slot.
		inventory.func_70299_a(slot, playerInventory.func_70298_a(playerInventory.field_70461_c, 1));
		// The replaced item goes back to the inventory, or is dropped by the player when it does
		// not fit.
		if (old != null && !playerInventory.func_70441_a(old))
			player.func_71019_a(old, false);
		func_70296_d();
		// Synced so clients see the new soul or core and can build the mob for the renderer.
		markToSync();
		return true;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		String entity = getSpawnableEntity();
		// Rebuilt on every read, including client sync, so it follows the soul in slot 0.
		spawnableEntityObj = entity == null ? null : EntityList.func_75620_a(entity, field_145850_b);
	}
}
