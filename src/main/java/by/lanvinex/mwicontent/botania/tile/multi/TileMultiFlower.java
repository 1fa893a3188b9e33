package by.lanvinex.mwicontent.botania.tile.multi;

import by.lanvinex.basicfml.inventory.ISidedInventoryWrapper;
import by.lanvinex.basicfml.inventory.Inventory;
import by.lanvinex.basicfml.tileentity.TileEntityInventory;
import by.lanvinex.mwicontent.botania.ContentBotaniaConfig;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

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
	private static final int[]	ACCESSIBLE_SLOTS	= new int[SLOT_COUNT];

	static
	{
		for (int i = 0; i != SLOT_COUNT; i++)
			ACCESSIBLE_SLOTS[i] = i;
	}

	public int					mana;

	public TileMultiFlower()
	{
		this.inventory = new Inventory(SLOT_COUNT);
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("mana", mana);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		mana = tag.func_74762_e("mana");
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
