// Stand-in for Applied Energistics 2's CableBusTextures: only what this mod uses (no textures are loaded here).
package appeng.client.texture;

import net.minecraft.util.IIcon;

public enum CableBusTextures {
	PartMonitorSides, PartMonitorBack, PartMonitorSidesStatus, PartMonitorSidesStatusLights;

	/**
	 * Always null here; AE2 gives the icon registered for the entry.
	 */
	public IIcon getIcon() {
		return null;
	}
}
