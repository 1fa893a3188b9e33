// Stand-in for BrandonsCore's InfoHelper: only what this mod uses.
package com.brandon3055.brandonscore.common.utills;

import net.minecraft.util.EnumChatFormatting;

public class InfoHelper {
	public static String HITC() {
		return EnumChatFormatting.AQUA.toString();
	}
}
