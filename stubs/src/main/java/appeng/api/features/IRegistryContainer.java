// Stand-in for Applied Energistics 2's IRegistryContainer: only what this mod uses.
package appeng.api.features;

import appeng.api.storage.ICellRegistry;

public interface IRegistryContainer {
	ICellRegistry cell();
}
