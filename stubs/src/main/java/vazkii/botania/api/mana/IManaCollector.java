// Stand-in for Botania's IManaCollector: only what this mod uses.
package vazkii.botania.api.mana;

import vazkii.botania.api.internal.IManaBurst;

public interface IManaCollector extends IManaReceiver {
	void onClientDisplayTick();

	float getManaYieldMultiplier(IManaBurst burst);

	int getMaxMana();
}
