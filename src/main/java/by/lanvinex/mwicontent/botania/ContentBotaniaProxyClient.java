/*
 * Sets up client rendering for the Botania content after post-initialization, but only when the
 * module's config switch is on. It registers itself on the Forge event bus and binds a renderer to
 * each enabled mana pool, mana spreader, catalyst table and multi-flower. The same renderer object
 * serves both the block's tile entity and its item form. The helpers differ in renderer type and
 * in how they skip a block: pools check only their config flag, spreaders check the flag and a
 * null block, and catalyst tables and the multi-flower check only for a null block. Through the
 * bus registration, each texture stitch refreshes the cached icons of six flower tile classes.
 */
package by.lanvinex.mwicontent.botania;

import by.lanvinex.basicfml.util.IProxy;
import by.lanvinex.mwicontent.botania.render.RenderBlockManaPool;
import by.lanvinex.mwicontent.botania.render.RenderBlockManaSpreader;
import by.lanvinex.mwicontent.botania.tile.TileAlchemyCatalystTable;
import by.lanvinex.mwicontent.botania.tile.TileInfusionCatalystTable;
import by.lanvinex.mwicontent.botania.tile.TileWitcheryCatalystTable;
import by.lanvinex.mwicontent.botania.tile.flowers.FlowerTileAsgardDandelion;
import by.lanvinex.mwicontent.botania.tile.flowers.FlowerTileCeliaFlos;
import by.lanvinex.mwicontent.botania.tile.flowers.FlowerTileFeistyPoisonIvy;
import by.lanvinex.mwicontent.botania.tile.flowers.FlowerTileFlowey;
import by.lanvinex.mwicontent.botania.tile.flowers.FlowerTileHelheimWeed;
import by.lanvinex.mwicontent.botania.tile.flowers.FlowerTileMidgardSunflower;
import by.lanvinex.mwicontent.botania.tile.multi.TileMultiFlower;
import by.lanvinex.mwicontent.botania.tile.pools.TileAsgardManaPool;
import by.lanvinex.mwicontent.botania.tile.pools.TileHelheimManaPool;
import by.lanvinex.mwicontent.botania.tile.pools.TileMidgardManaPool;
import by.lanvinex.mwicontent.botania.tile.spreaders.TileAsgardManaSpreader;
import by.lanvinex.mwicontent.botania.tile.spreaders.TileHelheimManaSpreader;
import by.lanvinex.mwicontent.botania.tile.spreaders.TileMidgardManaSpreader;
import by.lanvinex.mwintegration.client.render.BasicRenderModel;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;

import vazkii.botania.api.BotaniaAPI;

public class ContentBotaniaProxyClient implements IProxy
{

	@Override
	public void onPostInitialization(FMLPostInitializationEvent event)
	{
		// Returning here also skips the event bus registration, so with the module disabled this
		// class never fills the flower icon caches.
		if (!ContentBotaniaConfig.ENABLED) return;

		// Registering this instance is what lets onTextureStitchPost below receive
		// TextureStitchEvent.Post events.
		MinecraftForge.EVENT_BUS.register(this);
		registerManaPool(ContentBotaniaConfig.ENABLE_blockMidgardManaPool, ContentBotania.blockMidgardManaPool, TileMidgardManaPool.class, "blockMidgardManaPool");
		registerManaPool(ContentBotaniaConfig.ENABLE_blockHelheimManaPool, ContentBotania.blockHelheimManaPool, TileHelheimManaPool.class, "blockHelheimManaPool");
		registerManaPool(ContentBotaniaConfig.ENABLE_blockAsgardManaPool, ContentBotania.blockAsgardManaPool, TileAsgardManaPool.class, "blockAsgardManaPool");

		registerManaSpreader(ContentBotaniaConfig.ENABLE_blockMidgardManaSpreader, ContentBotania.blockMidgardManaSpreader, TileMidgardManaSpreader.class, "blockMidgardManaSpreader");
		registerManaSpreader(ContentBotaniaConfig.ENABLE_blockHelheimManaSpreader, ContentBotania.blockHelheimManaSpreader, TileHelheimManaSpreader.class, "blockHelheimManaSpreader");
		registerManaSpreader(ContentBotaniaConfig.ENABLE_blockAsgardManaSpreader, ContentBotania.blockAsgardManaSpreader, TileAsgardManaSpreader.class, "blockAsgardManaSpreader");

		registerCatalystTables();
		registerMultiFlower();

	}

	/**
	 * Builds one RenderBlockManaPool from the "botania" domain and the model name, and shares it
	 * between the item renderer and the tile entity special renderer. Only the config flag decides
	 * whether registration happens.
	 */
	private void registerManaPool(boolean enabled, Block block, Class<? extends TileEntity> tile, String modelName)
	{
		if (enabled)
		{
			RenderBlockManaPool r = new RenderBlockManaPool("botania", modelName);
			MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(block), r);
			ClientRegistry.bindTileEntitySpecialRenderer(tile, r);
		}
	}
	
	private void registerManaSpreader(boolean enabled, Block block, Class<? extends TileEntity> tile, String modelName)
	{
		// Both the flag and a non-null block are required; if either fails, nothing is bound for
		// this spreader.
		if (enabled && block != null)
		{
			RenderBlockManaSpreader r = new RenderBlockManaSpreader("botania", modelName);
			ClientRegistry.bindTileEntitySpecialRenderer(tile, r);
			MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(block), r);
		}
	}

	/**
	 * No config flag is read here; regModel skips any table whose block field is null.
	 */
	private void registerCatalystTables()
	{
		regModel(ContentBotania.blockInfusionCatalystTable, TileInfusionCatalystTable.class, "blockInfusionCatalystTable");
		regModel(ContentBotania.blockAlchemyCatalystTable, TileAlchemyCatalystTable.class, "blockAlchemyCatalystTable");
		regModel(ContentBotania.blockWitcheryCatalystTable, TileWitcheryCatalystTable.class, "blockWitcheryCatalystTable");
	}

	private void registerMultiFlower()
	{
		regModel(ContentBotania.blockMultiFlower, TileMultiFlower.class, "blockMultiFlower");
	}

	/**
	 * Runs on every stitch event without checking which atlas was stitched, so the icons are
	 * re-read each time. Each line looks up the flower's registered subtile signature by name and
	 * stores the icon it returns for a null stack in that tile class's static cachedIcon field.
	 */
	@SubscribeEvent
	public void onTextureStitchPost(TextureStitchEvent.Post e)
	{
		FlowerTileFlowey.cachedIcon = BotaniaAPI.getSignatureForName("flowey").getIconForStack(null);
		FlowerTileMidgardSunflower.cachedIcon = BotaniaAPI.getSignatureForName("midgardSunflower").getIconForStack(null);
		FlowerTileHelheimWeed.cachedIcon = BotaniaAPI.getSignatureForName("helheimWeed").getIconForStack(null);
		FlowerTileAsgardDandelion.cachedIcon = BotaniaAPI.getSignatureForName("asgardDandelion").getIconForStack(null);
		FlowerTileFeistyPoisonIvy.cachedIcon = BotaniaAPI.getSignatureForName("feistyPoisonIvy").getIconForStack(null);
		FlowerTileCeliaFlos.cachedIcon = BotaniaAPI.getSignatureForName("celiaFlos").getIconForStack(null);
	
	}

	/**
	 * A null block skips both bindings. Otherwise one BasicRenderModel, keyed by the "botania"
	 * domain and the given name, serves as both the tile entity special renderer and the renderer
	 * for the block's item.
	 */
	private static void regModel(Block b, Class<? extends TileEntity> tile, String name)
	{
		if (b == null) return;
		BasicRenderModel r = new BasicRenderModel("botania", name);
		ClientRegistry.bindTileEntitySpecialRenderer(tile, r);
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(b), r);
	}

}
