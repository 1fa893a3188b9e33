// Stand-in for Botania's ShaderHelper: no shaders here, so using one is a no-op.
package vazkii.botania.client.core.helper;

public final class ShaderHelper {
	public static int manaPool = 0;

	public static void useShader(int shader) {
	}

	public static void releaseShader() {
	}
}
