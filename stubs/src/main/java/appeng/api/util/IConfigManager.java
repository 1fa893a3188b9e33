// Stand-in for Applied Energistics 2's IConfigManager: only what this mod uses.
package appeng.api.util;

import appeng.api.config.Settings;

public interface IConfigManager {
	Enum getSetting(Settings settingName);
}
