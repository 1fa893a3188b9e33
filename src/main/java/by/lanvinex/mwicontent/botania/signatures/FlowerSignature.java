/*
 * Describes one extra flower to Botania's sub-tile system, deriving its icon path and both
 * localization keys from the single name it is given. The icon exists only on the client and stays
 * null until registerIcons runs during icon registration. The tooltip gets one blue line naming
 * the flower's category.
 */
package by.lanvinex.mwicontent.botania.signatures;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

import vazkii.botania.api.subtile.signature.SubTileSignature;

public class FlowerSignature extends SubTileSignature
{
	private final String				name, unlocalizedName, unlocalizedLore;
	private FlowerSignatureType			signatureType;
	@SideOnly(Side.CLIENT)
	private IIcon						icon;

	public FlowerSignature(String name, FlowerSignatureType signatureType) {
		this.name = name;
		// For the name "a" the keys are tile.botania:flower.a and tile.botania:flower.a.lore, and
		// every stack of this flower gets the same keys.
		this.unlocalizedName = "tile.botania:flower." + name;
		this.unlocalizedLore = unlocalizedName + ".lore";
		this.signatureType = signatureType;
	}

	@SideOnly(Side.CLIENT)
	public void registerIcons(IIconRegister iconRegister)
	{
		// Resolves the texture mwi:botania/flowers/<name>, so a texture with the flower's name
		// must exist in the mod's assets.
		this.icon = iconRegister.func_94245_a("mwi:botania/flowers/" + name);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon getIconForStack(ItemStack item)
	{
		return icon;
	}

	public String getUnlocalizedNameForStack(ItemStack stack)
	{
		return unlocalizedName;
	}

	public String getUnlocalizedLoreTextForStack(ItemStack item)
	{
		return unlocalizedLore;
	}

	public void addTooltip(ItemStack stack, EntityPlayer player, List<String> tooltip)
	{
		// A null type adds no line; otherwise the type's key is translated and shown in blue.
		if (signatureType != null)
			tooltip.add(EnumChatFormatting.BLUE + StatCollector.func_74838_a(signatureType.getTypeName()));
	}

}
