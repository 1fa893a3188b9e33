// Stand-in for Applied Energistics 2's PowerMultiplier: only what this mod uses.
package appeng.api.config;

public enum PowerMultiplier {
	CONFIG;

	/**
	 * Nothing sets this in the stub, so it stays 1.0; in AE2 the config sets it.
	 */
	public double multiplier = 1.0;

	public double multiply(double in) {
		return in * multiplier;
	}

	public double divide(double in) {
		return in / multiplier;
	}
}
