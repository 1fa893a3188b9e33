// Stand-in for Applied Energistics 2's AEFeature: only what this mod uses.
package appeng.core.features;

public enum AEFeature {
	Core
}
