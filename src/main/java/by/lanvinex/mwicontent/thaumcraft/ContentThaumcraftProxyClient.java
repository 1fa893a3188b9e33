/*
 * Binds client-side renderers for the integration's blocks during FML post-initialization,
 * skipping blocks whose ContentThaumcraftConfig flag is off, so the config must be loaded before
 * this runs. Each enabled block gets a single renderer instance that draws both its item form and
 * its tile entity.
 */
package by.lanvinex.mwicontent.thaumcraft;

import by.lanvinex.basicfml.util.IProxy;
import by.lanvinex.mwicontent.thaumcraft.render.RenderBlockAdvancedAlchemyFurnace;
import by.lanvinex.mwicontent.thaumcraft.render.RenderBlockMatrixStabilizer;
import by.lanvinex.mwicontent.thaumcraft.tile.TileAdvancedAlchemyFurnace;
import by.lanvinex.mwicontent.thaumcraft.tile.TileMatrixStabilizer;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;

import net.minecraft.item.Item;
import net.minecraftforge.client.MinecraftForgeClient;

public class ContentThaumcraftProxyClient implements IProxy {
	@Override
	public void onPostInitialization(FMLPostInitializationEvent event) {
		if (!ContentThaumcraftConfig.ENABLED) {
			return;
		}
		
		// The same RenderBlockMatrixStabilizer object serves as the item renderer for the block's
		// item, obtained via Item.func_150898_a, and as the special renderer for
		// TileMatrixStabilizer.
		if (ContentThaumcraftConfig.ENABLE_blockMatrixStabilizer) {
			RenderBlockMatrixStabilizer render = new RenderBlockMatrixStabilizer();
			MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ContentThaumcraft.blockMatrixStabilizer), render);
			ClientRegistry.bindTileEntitySpecialRenderer(TileMatrixStabilizer.class, render);
		}
		
		// Same pairing as above: one renderer handles both the furnace item and
		// TileAdvancedAlchemyFurnace.
		if (ContentThaumcraftConfig.ENABLE_blockAdvancedAlchemyFurnace) {
			RenderBlockAdvancedAlchemyFurnace render = new RenderBlockAdvancedAlchemyFurnace();
			MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ContentThaumcraft.blockAdvancedAlchemyFurnace), render);
			ClientRegistry.bindTileEntitySpecialRenderer(TileAdvancedAlchemyFurnace.class, render);
		}
	}
}
