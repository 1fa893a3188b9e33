// Stand-in for Botania's BotaniaAPI: the registries this mod reads and fills, as plain maps and lists.
package vazkii.botania.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.client.renderer.texture.IIconRegister;
import vazkii.botania.api.brew.Brew;
import vazkii.botania.api.recipe.RecipeElvenTrade;
import vazkii.botania.api.recipe.RecipeManaInfusion;
import vazkii.botania.api.recipe.RecipePetals;
import vazkii.botania.api.recipe.RecipeRuneAltar;
import vazkii.botania.api.subtile.SubTileEntity;
import vazkii.botania.api.subtile.signature.SubTileSignature;

public final class BotaniaAPI {
	public static Map<String, Brew> brewMap = new LinkedHashMap<>();
	public static Map<String, Integer> oreWeights = new HashMap<>();
	public static Map<String, Integer> oreWeightsNether = new HashMap<>();
	public static List<RecipePetals> petalRecipes = new ArrayList<>();
	public static List<RecipeRuneAltar> runeAltarRecipes = new ArrayList<>();
	public static List<RecipeManaInfusion> manaInfusionRecipes = new ArrayList<>();
	public static List<RecipeElvenTrade> elvenTradeRecipes = new ArrayList<>();
	public static Set<String> subtilesForCreativeMenu = new LinkedHashSet<>();
	private static final Map<String, Class<? extends SubTileEntity>> subTiles = new HashMap<>();
	private static final Map<Class<? extends SubTileEntity>, SubTileSignature> subTileSignatures = new HashMap<>();

	/**
	 * Botania keeps these in a Guava BiMap, whose put throws when the class is already mapped
	 * under another name; this plain map lets one class sit under several names.
	 */
	public static void registerSubTile(String key, Class<? extends SubTileEntity> subtileClass) {
		subTiles.put(key, subtileClass);
	}

	public static Class<? extends SubTileEntity> getSubTileMapping(String key) {
		return subTiles.get(key);
	}

	public static void registerSubTileSignature(Class<? extends SubTileEntity> subtileClass, SubTileSignature signature) {
		subTileSignatures.put(subtileClass, signature);
	}

	public static void addSubTileToCreativeMenu(String key) {
		subtilesForCreativeMenu.add(key);
	}

	// An unknown name gets a blank signature, as Botania does, rather than null.
	public static SubTileSignature getSignatureForName(String name) {
		SubTileSignature signature = subTileSignatures.get(subTiles.get(name));
		return signature != null ? signature : new SubTileSignature() {
			public void registerIcons(IIconRegister register) {}
			public IIcon getIconForStack(ItemStack stack) { return null; }
			public String getUnlocalizedNameForStack(ItemStack stack) { return "tile.botania:flower." + name; }
			public String getUnlocalizedLoreTextForStack(ItemStack stack) { return "tile.botania:flower." + name + ".lore"; }
		};
	}
}
