// Stand-in for Minecraft 1.7.10's EnumChatFormatting: only what this mod uses.
package net.minecraft.util;

public enum EnumChatFormatting {
	BLUE('9'), DARK_AQUA('3'), RED('c'), AQUA('b');

	private final char code;

	EnumChatFormatting(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
