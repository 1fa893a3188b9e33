// Example start: does FML's part of loading MW-Integration (proxy, instance, lifecycle events) and no more.
package example;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerAboutToStartEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.apache.logging.log4j.LogManager;

public class StartMod {
	public static final List<String> INTEGRATIONS = Arrays.asList("appliedenergistics2", "Avaritia", "Botania", "DraconicEvolution", "Forestry", "IC2", "IndustrialUpgrade", "magicalcrops", "Thaumcraft", "MineTweaker3", "NotEnoughItems", "Waila");

	public static void start(Set<String> mods, File config, Side side) throws Exception {
		Loader.LOADED.clear();
		Loader.LOADED.addAll(mods);
		FMLCommonHandler.instance().side = side;
		Class<?> modClass = Class.forName("by.lanvinex.mwintegration.MWIntegration");
		String modid = modClass.getAnnotation(Mod.class).modid();
		GameRegistry.BLOCKS.keySet().removeIf(name -> name.startsWith(modid + ":"));
		GameRegistry.ITEMS.keySet().removeIf(name -> name.startsWith(modid + ":"));
		GameRegistry.TILES.clear();
		GameRegistry.activeModId = modid;
		Object mod = modClass.getDeclaredConstructor().newInstance();
		for (Field f : modClass.getDeclaredFields()) {
			SidedProxy proxy = f.getAnnotation(SidedProxy.class);
			if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
			// FML picks the proxy by the physical side the game runs on; here the side passed to
			// start decides.
			if (proxy != null) f.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
		}
		config.mkdirs();
		// All five lifecycle events fire back to back here, while FML fires the two server events
		// only when a server is starting.
		Object[] events = {new FMLPreInitializationEvent(LogManager.getLogger(modid), new File(config, modid + ".cfg")), new FMLInitializationEvent(), new FMLPostInitializationEvent(), new FMLServerAboutToStartEvent(), new FMLServerStartingEvent()};
		for (Object event : events)
			for (Method m : modClass.getMethods())
				if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(mod, event);
		Object content = modClass.getMethod("getContentManager").invoke(mod);
		Method isPresent = content.getClass().getMethod("isIntegrationPresent", String.class);
		for (String id : INTEGRATIONS)
			System.out.println("integration " + id + ": " + (isPresent.invoke(content, id).equals(true) ? "built" : "-"));
		GameRegistry.BLOCKS.forEach((name, block) -> System.out.println("block " + name + " " + block.getClass().getName()));
		GameRegistry.ITEMS.forEach((name, item) -> System.out.println("item " + name + " " + item.getClass().getName()));
		GameRegistry.TILES.forEach((name, tile) -> System.out.println("tile " + name + " " + tile.getName()));
	}

	public static void main(String[] args) throws Exception {
		Set<String> mods = new LinkedHashSet<>(INTEGRATIONS);
		mods.addAll(Arrays.asList("BasicFML", "mwi"));
		File config = new File("run/config");
		Side side = Side.SERVER;
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i].equals("--mods")) mods = new LinkedHashSet<>(Arrays.asList(args[i + 1].split(",")));
			else if (args[i].equals("--config")) config = new File(args[i + 1]);
			else if (args[i].equals("--side")) side = Side.valueOf(args[i + 1].toUpperCase());
		}
		start(mods, config, side);
	}
}
