/*
 * Gives a side proxy one hook per FML lifecycle stage, pre-initialization, initialization,
 * post-initialization and server start, each receiving that stage's event object.
 */
package by.lanvinex.basicfml.util;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

/**
 * Side proxy; every lifecycle hook does nothing unless overridden.
 */
public interface IProxy {

    default void onPreInitialization(FMLPreInitializationEvent event) {}

    default void onInitialization(FMLInitializationEvent event) {}

    default void onPostInitialization(FMLPostInitializationEvent event) {}

    default void onServerStarting(FMLServerStartingEvent event) {}
}
