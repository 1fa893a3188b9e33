// Stand-in for Botania's SubTileSignature: a flower's icon, names and tooltip.
package vazkii.botania.api.subtile.signature;

import java.util.List;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public abstract class SubTileSignature {
	public abstract void registerIcons(IIconRegister register);

	public abstract IIcon getIconForStack(ItemStack stack);

	public abstract String getUnlocalizedNameForStack(ItemStack stack);

	public abstract String getUnlocalizedLoreTextForStack(ItemStack stack);

	public void addTooltip(ItemStack stack, EntityPlayer player, List<String> tooltip) {
	}
}
