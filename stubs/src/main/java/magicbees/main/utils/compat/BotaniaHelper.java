// Stand-in for MagicBees' BotaniaHelper: only the config multiplier this mod reads.
package magicbees.main.utils.compat;

public class BotaniaHelper {
	public static double hiveacynthManaMultiplier = 1.0;
}
