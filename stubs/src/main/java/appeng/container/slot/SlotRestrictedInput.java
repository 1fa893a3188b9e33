// Stand-in for Applied Energistics 2's SlotRestrictedInput: only what this mod uses.
package appeng.container.slot;

import appeng.api.AEApi;
import appeng.api.implementations.ICraftingPatternItem;
import appeng.util.Platform;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotRestrictedInput extends AppEngSlot {
	private final PlacableItemType which;
	private int stackLimit = -1;

	public SlotRestrictedInput(PlacableItemType valid, IInventory i, int slotIndex, int x, int y, InventoryPlayer p) {
		super(i, slotIndex, x, y);
		which = valid;
	}

	public Slot setStackLimit(int i) {
		stackLimit = i;
		return this;
	}

	@Override
	public int func_75219_a() {
		return stackLimit != -1 ? stackLimit : super.func_75219_a();
	}

	@Override
	public boolean func_75214_a(ItemStack i) {
		if (i == null || getContainer() != null && !getContainer().isValidForSlot(this, i)) return false;
		switch (which) {
			case ENCODED_PATTERN:
				return i.func_77973_b() instanceof ICraftingPatternItem;
			case BLANK_PATTERN:
				return Platform.isSameItem(AEApi.instance().definitions().materials().blankPattern().maybeStack(1).get(), i);
			case STORAGE_CELLS:
				return AEApi.instance().registries().cell().isCellHandled(i);
			// Other types, QE_SINGULARITY included, are refused here, while AE2 checks each of its
			// types.
			default:
				return false;
		}
	}

	public enum PlacableItemType {
		STORAGE_CELLS, ENCODED_PATTERN, BLANK_PATTERN, QE_SINGULARITY
	}
}
