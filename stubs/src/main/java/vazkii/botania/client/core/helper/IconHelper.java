// Stand-in for Botania's IconHelper: registers an icon in Botania's domain.
package vazkii.botania.client.core.helper;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

public final class IconHelper {
	public static IIcon forName(IIconRegister register, String name) {
		return register.func_94245_a("botania:" + name);
	}
}
