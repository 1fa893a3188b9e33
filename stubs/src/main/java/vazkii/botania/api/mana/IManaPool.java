// Stand-in for Botania's IManaPool: only what this mod uses.
package vazkii.botania.api.mana;

public interface IManaPool extends IManaReceiver {
	boolean isOutputtingPower();
}
