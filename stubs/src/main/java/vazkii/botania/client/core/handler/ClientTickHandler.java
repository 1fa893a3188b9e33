// Stand-in for Botania's ClientTickHandler: only the tick total this mod reads.
package vazkii.botania.client.core.handler;

public final class ClientTickHandler {
	/**
	 * Stays 0 in this stub; Botania advances it as the game runs.
	 */
	public static float total = 0;
}
