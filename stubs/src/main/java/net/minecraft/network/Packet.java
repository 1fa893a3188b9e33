// Stand-in for Minecraft 1.7.10's Packet: only what this mod uses (a type).
package net.minecraft.network;

public abstract class Packet {
}
