// Stand-in for FML's FMLPostInitializationEvent: only what this mod uses.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
