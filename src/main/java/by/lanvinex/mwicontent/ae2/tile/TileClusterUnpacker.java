package by.lanvinex.mwicontent.ae2.tile;

import appeng.api.networking.GridFlags;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.tile.inventory.AppEngInternalInventory;

import fox.spiteful.avaritia.items.ItemMatterCluster;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Network tile holding up to 27 Avaritia matter clusters; needs a channel and joins through a
 * smart cable. The inventory is saved by the base tile.
 */
public class TileClusterUnpacker extends TileAEGridTickableInv {

	/**
	 * Empty, so no side exposes a slot to automation.
	 */
	private static final int[] ACCESSIBLE_SIDES = new int[0];

	protected final AppEngInternalInventory inventoryClusters = new AppEngInternalInventory(this, 27);

	public TileClusterUnpacker() {
		getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		return stack != null && stack.func_77973_b() instanceof ItemMatterCluster;
	}

	@Override
	public IInventory getInternalInventory() {
		return inventoryClusters;
	}

	@Override
	public DimensionalCoord getLocation() {
		return new DimensionalCoord(this);
	}

	@Override
	public AECableType getCableConnectionType(ForgeDirection dir) {
		return AECableType.SMART;
	}

	@Override
	public int[] getAccessibleSlotsBySide(ForgeDirection whichSide) {
		return ACCESSIBLE_SIDES;
	}
}
