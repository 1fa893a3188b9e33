package by.lanvinex.mwicontent.botania.tile.multi;

import by.lanvinex.basicfml.inventory.ISidedInventoryWrapper;
import by.lanvinex.basicfml.inventory.Inventory;
import by.lanvinex.basicfml.tileentity.TileEntityInventory;
import by.lanvinex.mwicontent.botania.ContentBotaniaConfig;
import by.lanvinex.mwicontent.botania.tile.multi.customs.HellOrechidBehaviour;
import by.lanvinex.mwicontent.botania.tile.multi.customs.OrechidBehaviour;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.subtile.SubTileEntity;
import vazkii.botania.common.item.block.ItemBlockSpecialFlower;

/**
 * Multi-flower: 54 output slots (0-53), 12 input slots (54-65), 6 flower slots (66-71) and a mana
 * buffer.
 */
public class TileMultiFlower extends TileEntityInventory<Inventory> implements ISidedInventoryWrapper
{
	private static final int	SLOT_INPUT_FIRST	= 54;
	private static final int	SLOT_FLOWER_FIRST	= 66;
	private static final int	SLOT_COUNT			= 72;
	/**
	 * Every slot, 0 to 71, is open on every side. The insert and extract checks below then limit
	 * what moves.
	 */
	private static final int[]	ACCESSIBLE_SLOTS	= new int[SLOT_COUNT];

	static
	{
		for (int i = 0; i != SLOT_COUNT; i++)
			ACCESSIBLE_SLOTS[i] = i;
	}

	public int					mana;

	/**
	 * The flower hosted for each flower slot, null while the slot holds none that can be hosted.
	 */
	private final EitherCustomOrNormalSubTile[] flowers = new EitherCustomOrNormalSubTile[SLOT_COUNT - SLOT_FLOWER_FIRST];
	/**
	 * Each flower slot's packet NBT as last loaded, read back by the flower hosted next for it.
	 */
	private final NBTTagCompound[] loadedFlowers = new NBTTagCompound[flowers.length];
	/**
	 * Made on the first server tick and reused for every flower hosted afterwards.
	 */
	private EntityPlayerMultiFlower player;

	public TileMultiFlower()
	{
		this.inventory = new Inventory(SLOT_COUNT);
	}

	/**
	 * On the server, hosts the flower of each flower slot, anew when the slot's flower type changes,
	 * and ticks it. The fake player stands for the one who places and harvests it. The tile's save
	 * and sync carry each hosted flower's packet NBT.
	 */
	@Override
	public void func_145845_h()
	{
		// Flowers are hosted only on the server; the client never keeps any.
		if (field_145850_b.field_72995_K)
			return;
		if (player == null)
			player = new EntityPlayerMultiFlower((WorldServer) field_145850_b);
		for (int i = 0; i != flowers.length; i++)
		{
			ItemStack stack = func_70301_a(SLOT_FLOWER_FIRST + i);
			// A stack the slot would refuse, such as a blacklisted or non-special flower, counts
			// as no flower.
			String type = stack != null && func_94041_b(SLOT_FLOWER_FIRST + i, stack) ? ItemBlockSpecialFlower.getType(stack) : null;
			// Runs when the type changes or the slot is emptied (a null type never equals a type).
			// The old flower is harvested before it is dropped.
			if (flowers[i] != null && !flowers[i].type.equals(type))
			{
				flowers[i].onBlockHarvested(field_145850_b, field_145851_c, field_145848_d, field_145849_e, 0, player);
				flowers[i] = null;
			}
			if (flowers[i] == null && type != null)
			{
				flowers[i] = host(type);
				// When no class is registered the slot stays unhosted, its loaded NBT is kept, and
				// hosting is tried again next tick.
				if (flowers[i] == null)
					continue;
				flowers[i].setSupertile(this);
				flowers[i].onBlockPlacedBy(field_145850_b, field_145851_c, field_145848_d, field_145849_e, player, stack);
				flowers[i].onBlockAdded(field_145850_b, field_145851_c, field_145848_d, field_145849_e);
				// Saved state is applied after placing and adding, so it wins over what those set
				// up. It is used once and then cleared.
				if (loadedFlowers[i] != null)
					flowers[i].readFromPacketNBT(loadedFlowers[i]);
				loadedFlowers[i] = null;
			}
			if (flowers[i] != null)
				flowers[i].onUpdate();
		}
	}

	/**
	 * Orechid and Hell Orechid run the multi-flower's own behaviour; any other type gets a new
	 * Botania sub-tile of the class registered under it, or null when none is.
	 */
	private static EitherCustomOrNormalSubTile host(String type)
	{
		// These two types never reach the Botania registry lookup.
		if (type.equals("orechid"))
			return new EitherCustomOrNormalSubTile(type, new OrechidBehaviour());
		if (type.equals("orechidIgnem"))
			return new EitherCustomOrNormalSubTile(type, new HellOrechidBehaviour());
		Class<? extends SubTileEntity> subtile = BotaniaAPI.getSubTileMapping(type);
		try
		{
			// The registered class needs a no-argument constructor that is callable from here. Any
			// reflection failure gives null.
			return subtile == null ? null : new EitherCustomOrNormalSubTile(type, subtile.getDeclaredConstructor().newInstance());
		}
		catch (ReflectiveOperationException e)
		{
			return null;
		}
	}

	/**
	 * Takes one consume item from the inputs 54 to 65 and puts the product into the outputs 0 to
	 * 53. Returns false, changing nothing, when there is no such input, no product or no room.
	 */
	public boolean convert(ItemStack consume, ItemStack product)
	{
		for (int slot = SLOT_INPUT_FIRST; slot != SLOT_FLOWER_FIRST; slot++)
		{
			ItemStack input = func_70301_a(slot);
			// Only the first matching input slot is tried. If the product does not fit there, no
			// later slot is tried.
			if (input == null || !input.func_77969_a(consume))
				continue;
			// Checked before the input is taken, so a null product or full outputs consume
			// nothing.
			if (product == null || !inventory.addStack(product, 0, SLOT_INPUT_FIRST - 1))
				return false;
			func_70298_a(slot, 1);
			return true;
		}
		return false;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("mana", mana);
		for (int i = 0; i != flowers.length; i++)
		{
			// An unhosted slot writes back the NBT last loaded for it, so its flower keeps its
			// state until it is hosted again.
			NBTTagCompound flower = flowers[i] == null ? loadedFlowers[i] : new NBTTagCompound();
			if (flowers[i] != null)
				flowers[i].writeToPacketNBT(flower);
			if (flower != null)
				tag.func_74782_a("flower" + i, flower);
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		// A missing key reads as 0.
		mana = tag.func_74762_e("mana");
		for (int i = 0; i != flowers.length; i++)
			loadedFlowers[i] = tag.func_74764_b("flower" + i) ? tag.func_74775_l("flower" + i) : null;
	}

	public int getCurrentMana()
	{
		return mana;
	}

	public int getMaxMana()
	{
		return ContentBotaniaConfig.MULTI_FLOWER_CAPACITY;
	}

	/**
	 * Outputs take nothing, inputs take anything, flower slots take a Botania special flower whose
	 * type is not blacklisted.
	 */
	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		if (slot < SLOT_INPUT_FIRST)
			return false;
		if (slot < SLOT_FLOWER_FIRST)
			return true;
		return stack != null && stack.func_77973_b() instanceof ItemBlockSpecialFlower
				&& !ContentBotaniaConfig.MULTI_FLOWER_BLACKLIST.contains(ItemBlockSpecialFlower.getType(stack));
	}

	@Override
	public int[] func_94128_d(int side)
	{
		return ACCESSIBLE_SLOTS;
	}

	@Override
	public boolean func_102007_a(int slot, ItemStack stack, int side)
	{
		// Insertion from any side follows the same per-slot rules as isItemValidForSlot.
		return func_94041_b(slot, stack);
	}

	@Override
	public boolean func_102008_b(int slot, ItemStack stack, int side)
	{
		// Only the outputs 0 to 53 can be extracted.
		return slot < SLOT_INPUT_FIRST;
	}

	@Override
	public String func_145825_b()
	{
		return "tile.blockMultiFlower.name";
	}
}
