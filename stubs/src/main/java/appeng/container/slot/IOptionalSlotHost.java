// Stand-in for Applied Energistics 2's IOptionalSlotHost: only what this mod uses.
package appeng.container.slot;

public interface IOptionalSlotHost {
	boolean isSlotEnabled(int idx);
}
