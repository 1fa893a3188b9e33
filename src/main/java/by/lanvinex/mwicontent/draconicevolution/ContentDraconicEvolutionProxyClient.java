/*
 * Binds client-side renderers for the Draconic Evolution integration blocks during mod
 * post-initialisation, and does nothing when the integration is disabled in config. Each block is
 * checked for null, so a block that was never created gets no renderer. The autokiller and the
 * energy transceiver each share one renderer instance between their item form and their tile
 * entities, while the autokiller spawner only gets a tile entity renderer.
 */
package by.lanvinex.mwicontent.draconicevolution;

import by.lanvinex.basicfml.util.IProxy;
import by.lanvinex.mwicontent.draconicevolution.render.RenderBlockAutoKiller;
import by.lanvinex.mwicontent.draconicevolution.render.RenderBlockAutoKillerSpawner;
import by.lanvinex.mwicontent.draconicevolution.render.RenderBlockEnergyTransceiver;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAdvEnergyRelay;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAdvEnergyTransceiver;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAdvEnergyTransceiverWireless;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAutoKiller;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAutoKillerSpawner;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;

import net.minecraft.item.Item;
import net.minecraftforge.client.MinecraftForgeClient;

public class ContentDraconicEvolutionProxyClient implements IProxy {
	@Override
	public void onPostInitialization(FMLPostInitializationEvent event) {
		if (!ContentDraconicEvolutionConfig.ENABLED)
			return;

		if (ContentDraconicEvolution.blockAutoKiller != null) {
			RenderBlockAutoKiller render = new RenderBlockAutoKiller();
			// Item.func_150898_a gives the item form of the block, so held and inventory copies
			// draw with the same renderer as the placed tile.
			MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ContentDraconicEvolution.blockAutoKiller), render);
			ClientRegistry.bindTileEntitySpecialRenderer(TileAutoKiller.class, render);
		}

		if (ContentDraconicEvolution.blockAutoKillerSpawner != null) {
			RenderBlockAutoKillerSpawner render = new RenderBlockAutoKillerSpawner();
			ClientRegistry.bindTileEntitySpecialRenderer(TileAutoKillerSpawner.class, render);
		}

		if (ContentDraconicEvolution.blockEnergyTransceiver != null) {
			RenderBlockEnergyTransceiver render = new RenderBlockEnergyTransceiver();
			MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ContentDraconicEvolution.blockEnergyTransceiver), render);
			// One transceiver renderer serves the relay, transceiver and wireless transceiver tile
			// classes.
			ClientRegistry.bindTileEntitySpecialRenderer(TileAdvEnergyRelay.class, render);
			ClientRegistry.bindTileEntitySpecialRenderer(TileAdvEnergyTransceiver.class, render);
			ClientRegistry.bindTileEntitySpecialRenderer(TileAdvEnergyTransceiverWireless.class, render);
		}
	}
}
