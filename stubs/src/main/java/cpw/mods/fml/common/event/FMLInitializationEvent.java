// Stand-in for FML's FMLInitializationEvent: only what this mod uses.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
