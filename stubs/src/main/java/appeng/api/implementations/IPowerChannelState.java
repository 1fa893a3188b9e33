// Stand-in for Applied Energistics 2's IPowerChannelState: only what this mod uses.
package appeng.api.implementations;

public interface IPowerChannelState {
	boolean isPowered();

	boolean isActive();
}
