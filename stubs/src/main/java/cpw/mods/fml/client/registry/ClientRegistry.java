// Stand-in for FML's ClientRegistry: keeps the special renderer bound to each tile class.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
	public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> RENDERERS = new HashMap<>();

	public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileClass, TileEntitySpecialRenderer renderer) {
		// Only stored here; FML also hands the renderer to the tile renderer dispatcher.
		RENDERERS.put(tileClass, renderer);
	}
}
