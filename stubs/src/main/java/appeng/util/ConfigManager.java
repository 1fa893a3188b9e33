// Stand-in for Applied Energistics 2's ConfigManager: only what this mod uses.
package appeng.util;

import appeng.api.config.Settings;
import appeng.api.util.IConfigManager;
import java.util.EnumMap;
import java.util.Map;
import net.minecraft.nbt.NBTTagCompound;

public final class ConfigManager implements IConfigManager {
	private final Map<Settings, Enum<?>> settings = new EnumMap<>(Settings.class);
	private final IConfigManagerHost target;

	public ConfigManager(IConfigManagerHost tile) {
		target = tile;
	}

	public void registerSetting(Settings settingName, Enum<?> defaultValue) {
		settings.put(settingName, defaultValue);
	}

	@Override
	public Enum getSetting(Settings settingName) {
		return settings.get(settingName);
	}

	public void writeToNBT(NBTTagCompound tagCompound) {
		for (Map.Entry<Settings, Enum<?>> e : settings.entrySet()) tagCompound.func_74778_a(e.getKey().name(), e.getValue().name());
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void readFromNBT(NBTTagCompound tagCompound) {
		for (Map.Entry<Settings, Enum<?>> e : settings.entrySet()) {
			if (!tagCompound.func_74764_b(e.getKey().name())) continue;
			// A stored name that is no constant of the setting's enum makes Enum.valueOf throw
			// IllegalArgumentException; AE2 catches it and keeps the old value.
			Enum<?> value = Enum.valueOf((Class) e.getValue().getDeclaringClass(), tagCompound.func_74779_i(e.getKey().name()));
			e.setValue(value);
			if (target != null) target.updateSetting(this, e.getKey(), value);
		}
	}
}
