/*
 * Draws a mana pool as an item in hand, in inventories or dropped, and as a placed tile entity.
 * The constructor loads the OBJ model and compiles it into a GL display list, and renderModel
 * replays that list after binding the model texture. For a placed pool, after the model it draws a
 * flat square for the mana surface whose height follows the tile's fill ratio, using Botania's
 * mana icon from the block atlas and Botania's mana pool shader. The constructor issues GL calls,
 * so an instance can only be built on the client thread while a GL context is current.
 */
package by.lanvinex.mwicontent.botania.render;

import by.lanvinex.mwicontent.botania.tile.pools.TileManaPool;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import static org.lwjgl.opengl.GL11.*;

import vazkii.botania.client.core.handler.MultiblockRenderHandler;
import vazkii.botania.client.core.helper.ShaderHelper;
import vazkii.botania.common.block.mana.BlockPool;

@SideOnly(Side.CLIENT)
public class RenderBlockManaPool extends TileEntitySpecialRenderer implements IItemRenderer
{
	private final ResourceLocation	texture;
	private final IModelCustom		model;

	private Integer					renderId	= null;

	/**
	 * Both locations use the "mwi" domain: for branch "pool" and name "a", the texture is
	 * textures/models/pool/a.png and the model is models/pool/a.obj.
	 */
	public RenderBlockManaPool(String branch, String name) {
		this(new ResourceLocation("mwi", "textures/models/" + branch + "/" + name + ".png"), new ResourceLocation("mwi", "models/" + branch + "/" + name + ".obj"));

	}

	public RenderBlockManaPool(ResourceLocation texture, ResourceLocation model) {
		this.texture = texture;
		this.model = AdvancedModelLoader.loadModel(model);

		createList();
	}

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type)
	{
		// Every item render type except the first-person map view is drawn by this renderer.
		return type != ItemRenderType.FIRST_PERSON_MAP;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
	{
		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data)
	{
		glPushMatrix();

		switch (type)
		{
			case ENTITY:
			case INVENTORY:
			{
				glTranslatef(0.0F, 0.2F, 0.0F);
				break;
			}
			case EQUIPPED:
			case EQUIPPED_FIRST_PERSON:
			{
				// Held views shift by half a block on x and z, the same +0.5 centering the tile
				// path applies, and lift the model one block.
				glTranslatef(0.5F, 1, 0.5F);
				break;
			}
			default:
				break;
		}

		func_147499_a(texture);

		renderModel();

		glPopMatrix();
	}

	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
	{
		// The cast assumes this renderer is bound only to TileManaPool tiles; any other tile type
		// throws ClassCastException here.
		TileManaPool tile = (TileManaPool) tileEntity;

		glPushMatrix();
		// x, y and z give the block's corner relative to the camera; adding 0.5 puts the origin at
		// the block's center.
		glTranslatef((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F);

		func_147499_a(texture);
		renderModel();

		// The ratio is current mana over current plus free space, which is the capacity: 250000
		// stored with 750000 free gives 0.25. If both are zero, float division gives NaN, NaN > 0
		// is false, and no surface is drawn.
		float manaLevel = (float) tile.getCurrentMana() / (tile.getAvailableSpaceForMana() + tile.getCurrentMana());
		if (manaLevel > 0)
		{
			glPushMatrix();
			glEnable(GL_BLEND);
			// The mana surface is alpha blended with the usual function, so there is nothing to set
			// back before the pop.
			glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
			// While Botania's multiblock preview is rendering, the surface is drawn at 0.6 alpha
			// so it looks like a ghost; otherwise it is opaque.
			glColor4f(1F, 1F, 1F, MultiblockRenderHandler.rendering ? 0.6F : 1F);
			glRotatef(180F, 1F, 0F, 0F);
			// After the 180° flip, positive y points down, so the surface sits 0.45 - 0.42 × level
			// below the center. At level 0.5 that is 0.24 below center, or 0.26 above the block's
			// base; when full it is 0.47 above the base.
			glTranslatef(0F, 0.45F - 0.42F * manaLevel, 0F);
			// Alpha test is turned off so faint texels of the icon are blended rather than
			// discarded, then turned back on before the pop.
			glDisable(GL_ALPHA_TEST);
			ShaderHelper.useShader(ShaderHelper.manaPool);
			// The mana icon lives on the block atlas, not on the model texture bound above.
			func_147499_a(TextureMap.field_110575_b);
			renderIcon(BlockPool.manaIcon);
			ShaderHelper.releaseShader();
			glEnable(GL_ALPHA_TEST);
			glPopMatrix();
		}

		glPopMatrix();
	}

	private void renderIcon(IIcon icon)
	{
		// Draws a single 1×1 quad in the local xz plane at y 0 with brightness 240, so the surface
		// stays lit whatever the world light is.
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78380_c(240);

		tessellator.func_78374_a(-0.5D, 0.0D, 0.5D, icon.func_94212_f(), icon.func_94206_g());
		tessellator.func_78374_a(-0.5D, 0.0D, -0.5D, icon.func_94212_f(), icon.func_94210_h());
		tessellator.func_78374_a(0.5D, 0.0D, -0.5D, icon.func_94209_e(), icon.func_94210_h());
		tessellator.func_78374_a(0.5D, 0.0D, 0.5D, icon.func_94209_e(), icon.func_94206_g());
		tessellator.func_78381_a();
	}

	private void createList()
	{
		// The list is compiled once here, so each frame replays it instead of walking the OBJ
		// geometry again.
		renderId = GLAllocation.func_74526_a(1);

		glNewList(renderId, GL_COMPILE);
		model.renderAll();
		glEndList();
	}

	private void renderModel()
	{
		// The list records only geometry, so the texture must be bound before each replay;
		// otherwise whatever was bound last, such as the block atlas, would be used.
		func_147499_a(texture);
		glCallList(renderId);
	}
}
