// Stand-in for Applied Energistics 2's IAppEngApi: only what this mod uses.
package appeng.api;

import appeng.api.definitions.IDefinitions;
import appeng.api.features.IRegistryContainer;
import appeng.api.parts.IPartHelper;
import appeng.api.storage.IStorageHelper;

public interface IAppEngApi {
	IRegistryContainer registries();

	IStorageHelper storage();

	IDefinitions definitions();

	IPartHelper partHelper();
}
