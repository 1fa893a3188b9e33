// Stand-in for Applied Energistics 2's IConfigManagerHost: only what this mod uses.
package appeng.util;

import appeng.api.util.IConfigManager;

public interface IConfigManagerHost {
	void updateSetting(IConfigManager manager, Enum settingName, Enum newValue);
}
