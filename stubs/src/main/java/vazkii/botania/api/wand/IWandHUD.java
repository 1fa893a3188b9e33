// Stand-in for Botania's IWandHUD: only what this mod uses.
package vazkii.botania.api.wand;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.world.World;

public interface IWandHUD {
	void renderHUD(Minecraft mc, ScaledResolution res, World world, int x, int y, int z);
}
