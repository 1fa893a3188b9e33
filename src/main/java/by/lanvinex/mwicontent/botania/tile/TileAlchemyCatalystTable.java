/*
 * A catalyst table that crafts only alchemy mana infusion recipes, with its capacity, tick rate
 * and cycle count read from the mod's config. On the client it draws Botania's mana bar under the
 * table's name, with an icon of its own block. Wand use records the current mana, asks for a sync
 * on the server and plays a sound.
 */
package by.lanvinex.mwicontent.botania.tile;

import by.lanvinex.mwicontent.botania.ContentBotania;
import by.lanvinex.mwicontent.botania.ContentBotaniaConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import static org.lwjgl.opengl.GL11.*;

import vazkii.botania.api.recipe.RecipeManaInfusion;
import vazkii.botania.client.core.handler.HUDHandler;

public final class TileAlchemyCatalystTable extends TileCatalystTable
{
	private static final String	UNLOCALIZED_NAME	= "tile.blockAlchemyCatalystTable.name";

	public void renderHUD(Minecraft mc, ScaledResolution res)
	{
		// The stack uses the placed block's metadata, so the icon matches the variant that was
		// looked at.
		ItemStack blockAlchemyCatalystTable = new ItemStack(ContentBotania.blockAlchemyCatalystTable, 1, func_145832_p());
		String name = StatCollector.func_74838_a(UNLOCALIZED_NAME);
		int color = 0x4444FF;
		HUDHandler.drawSimpleManaHUD(color, getCurrentMana(), getMaxMana(), name, res);

		// For a 320×240 scaled screen, x is 149 and y is 150; the icon is then drawn 4 further
		// right, at 153.
		int x = res.func_78326_a() / 2 - 11;
		int y = res.func_78328_b() / 2 + 30;

		glEnable(GL_BLEND);
		glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		glColor4f(1, 1, 1, 1);
		// Item lighting is needed for the block icon; afterwards lighting and blending are both
		// turned off so later HUD drawing is neither lit nor blended.
		RenderHelper.func_74520_c();

		RenderItem.getInstance().func_82406_b(mc.field_71466_p, mc.field_71446_o, blockAlchemyCatalystTable, x + 4, y);

		RenderHelper.func_74518_a();
		glDisable(GL_LIGHTING);
		glDisable(GL_BLEND);
	}

	public boolean onWanded(EntityPlayer player, ItemStack wand)
	{
		if (player != null)
		{
			// Sync is requested only when the world is not remote, that is, on the server. A null
			// player yields false and nothing else happens.
			knownMana = getCurrentMana();
			if (!field_145850_b.field_72995_K)
				markToSync();
			player.field_70170_p.func_72956_a(player, "botania:ding", 0.1F, 1F);
			return true;
		} else
			return false;
	}

	@Override
	public int getMaxMana()
	{
		return ContentBotaniaConfig.CATALYST_TABLE_ALCHEMY_CAPACITY;
	}

	@Override
	public int getTickrate()
	{
		return ContentBotaniaConfig.CATALYST_TABLE_ALCHEMY_TICKRATE;
	}

	@Override
	public int getMaxCycles()
	{
		return ContentBotaniaConfig.CATALYST_TABLE_ALCHEMY_CYCLES;
	}

	/**
	 * Recipes of a pool on an alchemy catalyst.
	 */
	@Override
	protected boolean isRecipeFor(RecipeManaInfusion recipe)
	{
		return recipe.isAlchemy();
	}

	@Override
	public String func_145825_b()
	{
		// Returns the raw key rather than a translated name.
		return UNLOCALIZED_NAME;
	}
}
