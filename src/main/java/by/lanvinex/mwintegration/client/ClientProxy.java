/*
 * Client-side proxy that registers itself on the FML event bus during init and forwards init and
 * post-init to every integration proxy the content manager collected. On each client tick it
 * advances three shared static counters that wrap at 180, 360 and 720, giving rendering code a
 * tick-based rotation phase.
 */
package by.lanvinex.mwintegration.client;

import by.lanvinex.basicfml.util.IProxy;
import by.lanvinex.mwintegration.MWIntegration;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

public class ClientProxy implements IProxy {
	
	public static int rotationCycle180 = 0;
	public static int rotationCycle360 = 0;
	public static int rotationCycle720 = 0;
	
	@Override
    public void onInitialization(FMLInitializationEvent event) {
		// Needed so that onClientTick is called; without it the counters stay at 0.
		FMLCommonHandler.instance().bus().register(this);
		MWIntegration.INSTANCE.getContentManager().getProxiesRegistry().forEach(proxy -> proxy.onInitialization(event));
    }

	@Override
    public void onPostInitialization(FMLPostInitializationEvent event) {
		MWIntegration.INSTANCE.getContentManager().getProxiesRegistry().forEach(proxy -> proxy.onPostInitialization(event));
    }
	
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		// Client ticks fire in both START and END phases, so counting only END advances each
		// counter once per tick.
		if (event.phase == TickEvent.Phase.END) {
			++ClientProxy.rotationCycle180;
			// The counter cycles through 0..179: at 179 the increment gives 180, which resets it
			// to 0.
			if(ClientProxy.rotationCycle180 == 180)
				ClientProxy.rotationCycle180 = 0;
			++ClientProxy.rotationCycle360;
			if(ClientProxy.rotationCycle360 == 360)
				ClientProxy.rotationCycle360 = 0;
			++ClientProxy.rotationCycle720;
			if(ClientProxy.rotationCycle720 == 720)
				ClientProxy.rotationCycle720 = 0;
		}
	}

}
