/*
 * Each server tick rebuilds its list of nearby TileAutoKillerSpawner tiles on the first tick and
 * at every selfcheck interval. On a spawn interval shortened by sharpness books, it then creates
 * each spawner's mob through EntityList and kills it where it stands. kill runs the entity's drop
 * and experience methods by reflection with the looting level from the books and gathers the
 * captured drops into a shared buffer; store then merges them into the 54 output slots. The books
 * and experience tank are kept apart from the main inventory and are written and read alongside
 * it.
 */
package by.lanvinex.mwicontent.draconicevolution.tile;

import by.lanvinex.basicfml.collections.GDXArray;
import by.lanvinex.basicfml.inventory.Inventory;
import by.lanvinex.basicfml.tileentity.TileEntityInventory;
import by.lanvinex.basicfml.util.BlockCoord;
import by.lanvinex.mwicontent.draconicevolution.ContentDraconicEvolution;
import by.lanvinex.mwicontent.draconicevolution.ContentDraconicEvolutionConfig;
import by.lanvinex.mwicontent.draconicevolution.inventory.ContainerAutoKiller;
import by.lanvinex.mwicontent.draconicevolution.util.FluidTankExperience;
import by.lanvinex.mwintegration.common.utils.UtilsMWI;

import com.brandon3055.draconicevolution.common.ModItems;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;
import ru.justagod.cutter.invoke.Invoke;

/**
 * Auto killer: 54 output slots, 4 enchanted-book slots and an experience tank sized by the config
 * level limit. All three are saved and sent to the client with the tile.
 */
public class TileAutoKiller extends TileEntityInventory<Inventory> {

	/**
	 * Kept apart from the 54 output slots. This class writes it under "Books" in its own save
	 * code.
	 */
	private final Inventory booksInventory = new Inventory(4);
	private final FluidTankExperience experienceContainer = new FluidTankExperience(ContentDraconicEvolutionConfig.AUTOKILLER_XPCONTAINER_LEVELS);
	/**
	 * Stays null until the first server tick, and that null forces the first scan. Each rescan
	 * replaces the list instead of adding to it.
	 */
	private List<TileAutoKillerSpawner> spawners;
	private int selfcheckTicks;
	private int spawnTicks;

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
	public void func_145845_h() {
		if (!field_145850_b.field_72995_K)
			Invoke.server(this::updateServer);
	}

	/**
	 * Connects to the spawners beside it every selfcheck_rate ticks, and every spawn interval kills
	 * their mobs into the output slots and the experience tank.
	 */
	@GradleSideOnly(GradleSide.SERVER)
	private void updateServer() {
		// Because of the short-circuit, selfcheckTicks only counts once a list exists. With
		// AUTOKILLER_SELFCHECK at 20 the list is rebuilt every 20 ticks. Spawners found after
		// AUTOKILLER_MAX_CONNECTIONS, in NEIGHBOR_BLOCKS_OFFSETS order, are skipped.
		if (spawners == null || ++selfcheckTicks >= ContentDraconicEvolutionConfig.AUTOKILLER_SELFCHECK) {
			selfcheckTicks = 0;
			spawners = new ArrayList<>();
			for (BlockCoord offset : ContentDraconicEvolutionConfig.NEIGHBOR_BLOCKS_OFFSETS) {
				TileEntity tile = field_145850_b.func_147438_o(field_145851_c + offset.x, field_145848_d + offset.y, field_145849_e + offset.z);
				if (tile instanceof TileAutoKillerSpawner && spawners.size() < ContentDraconicEvolutionConfig.AUTOKILLER_MAX_CONNECTIONS)
					spawners.add((TileAutoKillerSpawner) tile);
			}
		}
		// max - mod * sharpness, never under min: with the defaults sharpness 4 gives 140 ticks.
		if (++spawnTicks < Math.max(ContentDraconicEvolutionConfig.AUTOKILLER_SPAWNRATE_MIN, ContentDraconicEvolutionConfig.AUTOKILLER_SPAWNRATE_MAX - ContentDraconicEvolutionConfig.AUTOKILLER_SPAWNRATE_MOD * getBooksLevel(Enchantment.field_77338_j)))
			return;
		spawnTicks = 0;
		// Looting is read once per cycle and applies to every kill in it.
		int looting = getBooksLevel(Enchantment.field_77335_o);
		for (TileAutoKillerSpawner spawner : spawners) {
			String name = spawner.getSpawnableEntity();
			// A spawner is skipped when it has no soul name, when func_145837_r() is true or when
			// its mob is blacklisted. The list can still hold such tiles until the next rescan.
			// Each kill builds a new entity; a name EntityList cannot build gives null, which kill
			// drops at its instanceof check.
			if (name != null && !spawner.func_145837_r() && !ContentDraconicEvolutionConfig.AUTOKILLER_BLACKLISTED_ENTITIES.contains(name))
				for (int i = 0; i < spawner.getSpawnsAmount(); i++)
					kill(EntityList.func_75620_a(name, field_145850_b), looting);
		}
		// Marks the tile changed once per cycle, even when no spawner gave anything.
		func_70296_d();
	}

	/**
	 * The levels of the enchantment summed over the book slots.
	 */
	private int getBooksLevel(Enchantment enchantment) {
		// Levels add up over the four slots, so two books at level 3 give 6.
		int level = 0;
		for (int i = 0; i != booksInventory.func_70302_i_(); i++)
			if (booksInventory.func_70301_a(i) != null)
				level += ContainerAutoKiller.getEnchantLevel(booksInventory.func_70301_a(i), enchantment.field_77352_x);
		return level;
	}

	/**
	 * Kills one mob as a player would with the given looting: its drops, with the Thaumcraft extras
	 * and the dragon heart, go to the output slots (what does not fit is lost), its experience to
	 * the tank.
	 */
	private void kill(Entity entity, int looting) {
		if (!(entity instanceof EntityLivingBase))
			return;
		// ITEM_BUFFER is one shared list reused by every kill. Setting size to 0 empties it
		// without allocating, so nothing may keep it past this call.
		GDXArray<ItemStack> drops = ContentDraconicEvolution.ITEM_BUFFER;
		drops.size = 0;
		// With captureDrops on, the entity's dropped items collect in capturedDrops and do not
		// spawn in the world.
		entity.captureDrops = true;
		try {
			// Both are protected in EntityLivingBase.
			Method dropFewItems = EntityLivingBase.class.getDeclaredMethod("func_70628_a", boolean.class, int.class);
			Method getExperiencePoints = EntityLivingBase.class.getDeclaredMethod("func_70693_a", EntityPlayer.class);
			dropFewItems.setAccessible(true);
			getExperiencePoints.setAccessible(true);
			dropFewItems.invoke(entity, true, looting);
			// Experience is worked out with a null player and goes straight into the tank.
			experienceContainer.addExperience((Integer) getExperiencePoints.invoke(entity, (EntityPlayer) null));
		} catch (ReflectiveOperationException exception) {
			exception.printStackTrace();
			// When reflection fails, this kill stores nothing and gives no experience.
			return;
		}
		for (EntityItem item : entity.capturedDrops)
			drops.add(item.func_92059_d());
		if (ContentDraconicEvolution.isThaumcraftLoaded)
			ContentDraconicEvolution.onLivingDropsThaumcraft(entity, drops, looting);
		// The dragon heart is one extra roll on the world's random, against
		// AUTOKILLER_ENDERDRAGON_HEART_CHANCE, added on top of the normal drops.
		if (entity instanceof EntityDragon && UtilsMWI.getRandom(field_145850_b.field_73012_v, ContentDraconicEvolutionConfig.AUTOKILLER_ENDERDRAGON_HEART_CHANCE))
			drops.add(new ItemStack(ModItems.dragonHeart));
		// Loops by index up to drops.size, the live count set above, and not over the whole
		// backing storage.
		for (int i = 0; i != drops.size; i++)
			store(drops.get(i));
	}

	/**
	 * Tops up stacks of the same item first, then fills empty output slots.
	 */
	private void store(ItemStack stack) {
		// Example: 10 cobblestone with one slot holding 60 of a 64 limit. Pass 0 tops that slot up
		// to 64 and leaves 6, then pass 1 puts the 6 in the first empty slot. Whatever remains
		// after both passes is not stored anywhere.
		for (int pass = 0; pass != 2; pass++) {
			for (int i = 0; stack.field_77994_a > 0 && i != inventory.func_70302_i_(); i++) {
				ItemStack target = inventory.func_70301_a(i);
				// Pass 0 only tops up slots that already hold a matching stack, and moves no more
				// than the room below that slot's limit.
				if (pass == 0 && target != null && target.func_77969_a(stack) && ItemStack.func_77970_a(target, stack)) {
					int moved = Math.min(stack.field_77994_a, target.func_77976_d() - target.field_77994_a);
					target.field_77994_a += moved;
					stack.field_77994_a -= moved;
				} else if (pass == 1 && target == null) {
					// Each empty slot takes at most one full-size stack, so an oversized drop
					// spreads over several slots. The loop condition ends the pass once the count
					// reaches 0.
					inventory.func_70299_a(i, stack.func_77979_a(Math.min(stack.field_77994_a, stack.func_77976_d())));
				}
			}
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		// Each book is saved with its slot index, so gaps between books are kept on reload.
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
		// The slots are cleared first because only occupied slots are saved. Without this, a book
		// taken out before the save would stay when the data is read into an existing tile.
		for (int i = 0; i != booksInventory.func_70302_i_(); i++)
			booksInventory.func_70299_a(i, null);
		// Type 10 selects compound entries. A tag without "Books" reads as an empty list, which
		// leaves every slot empty.
		NBTTagList books = tag.func_150295_c("Books", 10);
		for (int i = 0; i != books.func_74745_c(); i++) {
			NBTTagCompound slot = books.func_150305_b(i);
			booksInventory.func_70299_a(slot.func_74762_e("Slot"), ItemStack.func_77949_a(slot));
		}
		// The tank reads its own compound; a tag without "Experience" gives it an empty compound.
		experienceContainer.readFromNBT(tag.func_74775_l("Experience"));
	}
}
