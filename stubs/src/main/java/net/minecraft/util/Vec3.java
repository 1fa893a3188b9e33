// Stand-in for Minecraft 1.7.10's Vec3: only what this mod uses (a parameter type).
package net.minecraft.util;

public class Vec3 {
}
