/*
 * Discovers which supported mods are loaded and instantiates one integration for each of them.
 * While doing so, it sorts each integration by the optional roles it implements: a GUI handler, a
 * sided proxy owner, or a config contributor. It also adds contributed config parts to the shared
 * configuration. MWIntegration builds it once during init and then reads its registries to fan out
 * lifecycle events.
 */
package by.lanvinex.mwintegration.common;

import by.lanvinex.basicfml.collections.ObjectRegistry;
import by.lanvinex.basicfml.configv2.ConfigWrappedParted;
import by.lanvinex.basicfml.util.IProxy;
import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.avaritia.ContentAvaritia;
import by.lanvinex.mwicontent.botania.ContentBotania;
import by.lanvinex.mwicontent.draconicevolution.ContentDraconicEvolution;
import by.lanvinex.mwicontent.forestry.ContentForestry;
import by.lanvinex.mwicontent.ic2.ContentIC2;
import by.lanvinex.mwicontent.industrialupgrade.ContentIndustrialUpgrade;
import by.lanvinex.mwicontent.magicalcrops.ContentMagicalCrops;
import by.lanvinex.mwicontent.minetweaker.ContentMinetweaker;
import by.lanvinex.mwicontent.nei.ContentNEI;
import by.lanvinex.mwicontent.thaumcraft.ContentThaumcraft;
import by.lanvinex.mwicontent.waila.ContentWaila;
import by.lanvinex.mwintegration.common.integrations.ContentIntegration;
import by.lanvinex.mwintegration.common.integrations.IntegrationConfig;
import by.lanvinex.mwintegration.common.integrations.IntegrationGuiHandler;
import by.lanvinex.mwintegration.common.integrations.IntegrationProxy;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;

import org.apache.commons.lang3.tuple.Pair;

public class ContentManager {
	
	/**
	 * Keyed by the mod id string used in contentList, which is what isIntegrationPresent checks
	 * against.
	 */
	private final Map<String, ContentIntegration> modidToIntegration = new HashMap<>();
	private final ObjectRegistry<ContentIntegration> integrations = new ObjectRegistry<>();
	private final ObjectRegistry<IntegrationGuiHandler> guiHandlers = new ObjectRegistry<>();
	private final ObjectRegistry<IProxy> proxies = new ObjectRegistry<>();
	
	/**
	 * A static tab shared by all instances, created when the class is first loaded.
	 */
	public static final CreativeTabs tabMWIntegration =  new CreativeTabs("mwintegration") {	
		@Override
		@SideOnly(Side.CLIENT)
		public Item func_78016_d() {
			return Item.func_150898_a(Blocks.field_150467_bQ);
		}
	};

	public ContentManager(ConfigWrappedParted configuration) {
		// Each key is checked against Loader.isModLoaded, so it must match the other mod's id
		// exactly; the order here is the registration order.
		List<Pair<String, Supplier<ContentIntegration>>> contentList = new ArrayList<>();

		contentList.add(Pair.of("appliedenergistics2", ContentAE2::new));
		contentList.add(Pair.of("Avaritia", ContentAvaritia::new));
		contentList.add(Pair.of("Botania", ContentBotania::new));
		contentList.add(Pair.of("DraconicEvolution", ContentDraconicEvolution::new));
		contentList.add(Pair.of("Forestry", ContentForestry::new));
		contentList.add(Pair.of("IC2", ContentIC2::new));
		contentList.add(Pair.of("IndustrialUpgrade", ContentIndustrialUpgrade::new));
		contentList.add(Pair.of("magicalcrops", ContentMagicalCrops::new));
		contentList.add(Pair.of("Thaumcraft", ContentThaumcraft::new));
		contentList.add(Pair.of("MineTweaker3", ContentMinetweaker::new));
		contentList.add(Pair.of("NotEnoughItems", ContentNEI::new));
		contentList.add(Pair.of("Waila", ContentWaila::new));

		ContentIntegration integration;
		IntegrationProxy proxyOwner;
		IProxy proxy;
		Side side = FMLCommonHandler.instance().getSide();
		for(Pair<String, Supplier<ContentIntegration>> contentElement : contentList) {
			// Absent mods are skipped before their supplier runs, so their integration classes are
			// never instantiated.
			if(!Loader.isModLoaded(contentElement.getKey()))
				continue;
			integration = contentElement.getValue().get();
			modidToIntegration.put(contentElement.getKey(), integration);
			integrations.register(integration);
			
			if(integration instanceof IntegrationGuiHandler)
				guiHandlers.register((IntegrationGuiHandler) integration);
			if(integration instanceof IntegrationProxy) {
				proxyOwner = (IntegrationProxy) integration;
				// Only one of the two factories is called, based on the physical side. A dedicated
				// server gets the server proxy, and every client gets the client proxy.
				proxy = side == Side.SERVER 
						? proxyOwner.createServerProxy(this) 
						: proxyOwner.createClientProxy(this);
				// A null return means the integration has no proxy for this side.
				if(proxy != null)
					proxies.register(proxy);
			}
			// Parts must be registered before configuration.load() in
			// MWIntegration.onInitialization, or their values would not be read.
			if(integration instanceof IntegrationConfig)
				configuration.registerPart(((IntegrationConfig) integration).getConfiguration());
		}
	}
	
	public final ObjectRegistry<ContentIntegration> getIntegrations() {
		return integrations;
	}
	
	public final ObjectRegistry<IntegrationGuiHandler> getGuiRegistry() {
		return guiHandlers;
	}
	
	public final ObjectRegistry<IProxy> getProxiesRegistry() {
		return proxies;
	}
	
	/**
	 * True only if the mod was loaded and one of the twelve keys above matched.
	 */
	public final boolean isIntegrationPresent(String modID) {
		return modidToIntegration.containsKey(modID);
	}
	
	/**
	 * Checks any mod id directly with FML, whether or not it has an integration here.
	 */
	public final boolean isLoaded(String modID) {
		return Loader.isModLoaded(modID);
	}

}
