// Stand-in for Applied Energistics 2's TickingRequest: only what this mod uses.
package appeng.api.networking.ticking;

public class TickingRequest {
	public final int minTickRate;
	public final int maxTickRate;
	public final boolean isSleeping;
	public final boolean canBeAlerted;

	public TickingRequest(int min, int max, boolean sleep, boolean alertable) {
		minTickRate = min;
		maxTickRate = max;
		isSleeping = sleep;
		canBeAlerted = alertable;
	}
}
