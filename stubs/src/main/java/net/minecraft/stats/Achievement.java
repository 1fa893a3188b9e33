// Stand-in for Minecraft 1.7.10's Achievement: only what this mod uses (a type).
package net.minecraft.stats;

public class Achievement {
}
