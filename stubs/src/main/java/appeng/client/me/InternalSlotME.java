// Stand-in for Applied Energistics 2's InternalSlotME: only what this mod uses.
package appeng.client.me;

import appeng.api.storage.data.IAEItemStack;

public class InternalSlotME {
	private final ItemRepo repo;
	private final int offset;
	public final int xPos;
	public final int yPos;

	public InternalSlotME(ItemRepo def, int offset, int displayX, int displayY) {
		repo = def;
		this.offset = offset;
		xPos = displayX;
		yPos = displayY;
	}

	public IAEItemStack getAEStack() {
		return repo.getReferenceItem(offset);
	}
}
