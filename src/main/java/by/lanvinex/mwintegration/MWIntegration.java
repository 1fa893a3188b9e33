/*
 * Mod entry point that drives every phase of the mod's lifecycle. Pre-init sets up the logger, the
 * GUI handler, a network channel and a YAML-backed config with its own part. Init builds the
 * ContentManager, loads the config, and passes the event to each active integration and then to
 * the sided proxy. Later phases forward their events the same way. State moves between phases
 * through instance fields, so the code relies on FML's phase order: contentManager is null until
 * init runs.
 */
package by.lanvinex.mwintegration;

import by.lanvinex.basicfml.configv2.ConfigWrappedParted;
import by.lanvinex.basicfml.configv2.io.yaml.YamlIntermediaryReadWriter;
import by.lanvinex.basicfml.util.IProxy;
import by.lanvinex.mwintegration.common.ContentConfig;
import by.lanvinex.mwintegration.common.ContentManager;
import by.lanvinex.mwintegration.common.GuiHandler;
import by.lanvinex.mwintegration.common.network.PacketWiredGuiContainer;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerAboutToStartEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import org.apache.logging.log4j.Logger;

@Mod(
		modid = MWIntegration.MODID, 
		name = MWIntegration.MODNAME, 
		version = MWIntegration.MODVERSION,
		dependencies = MWIntegration.MODDEPENDENCIES
)
public class MWIntegration {
	
	public static final String MODID = "mwi";
	public static final String MODNAME = "MW-Integration";
	public static final String MODVERSION = "0.0.0";
    /**
     * "required-after" makes BasicFML mandatory and loaded first; each "after" entry only orders
     * loading relative to that mod when it is present.
     */
    public static final String MODDEPENDENCIES = 
    		"required-after:BasicFML;after:CoFHCore;after:appliedenergistics2;after:Avaritia;after:Botania;after:DraconicEvolution;after:Forestry;after:IC2;after:magicalcrops;after:Thaumcraft;after:MineTweaker3;after:NotEnoughItems;after:Waila;after:industrialupgrade;";

    @Mod.Instance(MODID)
    public static MWIntegration INSTANCE;

    @SidedProxy(clientSide = "by.lanvinex.mwintegration.client.ClientProxy", serverSide = "by.lanvinex.mwintegration.server.ServerProxy")
    public static IProxy PROXY;
    public static Logger LOGGER;

    public static SimpleNetworkWrapper NETWORK;
    
    protected ConfigWrappedParted configuration;
    protected ContentManager contentManager;
    protected boolean isConfigLoaded = false;

    @Mod.EventHandler
    public void onPreInitialization(FMLPreInitializationEvent event)
    {
        // Assigned explicitly so that INSTANCE is set before the GUI handler registration and the
        // proxy calls below read it.
        MWIntegration.INSTANCE = this;
        
        MWIntegration.LOGGER = event.getModLog();

        NetworkRegistry.INSTANCE.registerGuiHandler(MWIntegration.INSTANCE, new GuiHandler());
        
        MWIntegration.NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
        // The same message class and handler are registered for both directions; discriminators 1
        // and 2 must stay distinct on this channel.
        MWIntegration.NETWORK.registerMessage(PacketWiredGuiContainer.Handler.class, PacketWiredGuiContainer.class, 1, Side.CLIENT);
        MWIntegration.NETWORK.registerMessage(PacketWiredGuiContainer.Handler.class, PacketWiredGuiContainer.class, 2, Side.SERVER);
        
        this.configuration = new ConfigWrappedParted(event.getSuggestedConfigurationFile());
        this.configuration.setReadWriter(new YamlIntermediaryReadWriter());
        // When reading fails, the file on disk is left untouched here; post-init decides whether
        // to rewrite it.
        this.configuration.setSaveOnReadFailure(false);
		this.configuration.register(MODID);
		this.configuration.registerPart(new ContentConfig());

        MWIntegration.PROXY.onPreInitialization(event);
    }

    @Mod.EventHandler
    public void onInitialization(FMLInitializationEvent event)
    {
    	// The manager is built before load() so that integration config parts registered in its
    	// constructor are filled by the same load.
    	this.contentManager = new ContentManager(this.configuration);
    	
    	this.isConfigLoaded = this.configuration.load();
    	
    	// Integrations run before the sided proxy, so the client proxy's per-integration proxies
    	// see already initialised integrations.
    	this.contentManager.getIntegrations().forEach(i -> i.onInitialization(this.contentManager, event));
    	
    	MWIntegration.PROXY.onInitialization(event);
    }

    @Mod.EventHandler
    public void onPostInitialization(FMLPostInitializationEvent event)
    {
    	this.contentManager.getIntegrations().forEach(i -> i.onPostInitialization(this.contentManager, event));
    	
        MWIntegration.PROXY.onPostInitialization(event);
        
    	// On a failed load, the current in-memory values (defaults, or whatever deserialised) are
    	// written back. If that save fails, startup aborts; otherwise the error is only logged.
    	if(!this.isConfigLoaded) {
    		if(!this.configuration.save())
				throw new IllegalStateException("MW-Integration is unable to save configuration file.");
	    	MWIntegration.LOGGER.error("MW-Integration configuration file is corrupted and unable to be loaded!");
    		// Marks the config as handled so that this block cannot run twice.
    		this.isConfigLoaded = true;
    	}
    }
    
    @Mod.EventHandler
    public void onServerAboutToStart(FMLServerAboutToStartEvent event)
    {
    	// Same fan-out as the other phases; there is no proxy hook for this event.
    	this.contentManager.getIntegrations().forEach(i -> i.onServerAboutToStart(this.contentManager, event));
    }

    @Mod.EventHandler
    public void onServerStarting(FMLServerStartingEvent event)
    {
    	this.contentManager.getIntegrations().forEach(i -> i.onServerStarting(this.contentManager, event));
    	
    	MWIntegration.PROXY.onServerStarting(event);
    }

    public ContentManager getContentManager() {
		return contentManager;
	}

}
