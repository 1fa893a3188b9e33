// Stand-in for Botania's MultiblockRenderHandler: only the flag this mod reads.
package vazkii.botania.client.core.handler;

public final class MultiblockRenderHandler {
	public static boolean rendering = false;
}
