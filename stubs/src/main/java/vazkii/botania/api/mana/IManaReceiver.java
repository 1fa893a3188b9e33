// Stand-in for Botania's IManaReceiver (with IManaBlock's getCurrentMana folded in): only what this mod uses.
package vazkii.botania.api.mana;

public interface IManaReceiver {
	int getCurrentMana();

	boolean isFull();

	void recieveMana(int mana);

	boolean canRecieveManaFromBursts();
}
