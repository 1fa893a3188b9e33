// Stand-in for Applied Energistics 2's AppEngSlot: only what this mod uses.
package appeng.container.slot;

import appeng.container.AEBaseContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class AppEngSlot extends Slot {
	private final int defY;
	private AEBaseContainer myContainer;
	private int IIcon = -1;

	public AppEngSlot(IInventory inv, int idx, int x, int y) {
		super(inv, idx, x, y);
		defY = y;
	}

	public boolean isPlayerSide() {
		return field_75224_c instanceof InventoryPlayer;
	}

	public int getY() {
		return defY;
	}

	public int getIcon() {
		return IIcon;
	}

	public void setIIcon(int iIcon) {
		IIcon = iIcon;
	}

	public AEBaseContainer getContainer() {
		return myContainer;
	}

	public void setContainer(AEBaseContainer myContainer) {
		this.myContainer = myContainer;
	}

	@Override
	public void func_75218_e() {
		super.func_75218_e();
		if (myContainer != null) myContainer.onSlotChange(this);
	}
}
