// Stand-in for Applied Energistics 2's AEConfig: only what this mod uses.
package appeng.core;

import appeng.api.config.SearchBoxMode;
import appeng.api.config.Settings;
import appeng.util.ConfigManager;

public final class AEConfig {
	public static final AEConfig instance = new AEConfig();
	public final ConfigManager settings = new ConfigManager(null);

	private AEConfig() {
		// AE2 loads its settings from its config file; here this one is fixed.
		settings.registerSetting(Settings.SEARCH_MODE, SearchBoxMode.AUTOSEARCH);
	}
}
