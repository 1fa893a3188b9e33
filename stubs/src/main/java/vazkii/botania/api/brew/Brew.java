// Stand-in for Botania's Brew: only a type here.
package vazkii.botania.api.brew;

public class Brew {
}
