// Stand-in for Minecraft 1.7.10's IBossDisplayData: only what this mod uses (a marker type).
package net.minecraft.entity.boss;

public interface IBossDisplayData {
}
