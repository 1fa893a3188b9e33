// Stand-in for FML's FMLServerAboutToStartEvent: only what this mod uses.
package cpw.mods.fml.common.event;

public class FMLServerAboutToStartEvent {
}
