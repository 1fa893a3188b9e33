// Stand-in for Applied Energistics 2's TickRateModulation: only what this mod uses.
package appeng.api.networking.ticking;

public enum TickRateModulation {
	IDLE, SLOWER, SAME, FASTER, URGENT, SLEEP
}
