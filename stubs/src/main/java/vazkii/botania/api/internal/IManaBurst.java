// Stand-in for Botania's IManaBurst: only a type here.
package vazkii.botania.api.internal;

public interface IManaBurst {
}
