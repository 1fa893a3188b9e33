// Stand-in for Applied Energistics 2's AEBaseBlock: only what this mod uses.
package appeng.block;

import appeng.client.render.BaseBlockRender;
import appeng.client.render.BlockRenderInfo;
import appeng.core.features.AEFeature;
import appeng.tile.AEBaseTile;
import java.util.EnumSet;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class AEBaseBlock extends Block {
	protected boolean hasSubtypes = false;
	private BlockRenderInfo renderInfo;

	protected AEBaseBlock(Material mat) {
		super(mat);
	}

	/**
	 * This stub ignores the feature set, unlike AE2, where setFeature registers the block's
	 * features.
	 */
	public void setFeature(EnumSet<AEFeature> f) {
	}

	public BlockRenderInfo getRendererInstance() {
		if (renderInfo == null) renderInfo = new BlockRenderInfo(getRenderer());
		return renderInfo;
	}

	protected BaseBlockRender<? extends AEBaseBlock, ? extends AEBaseTile> getRenderer() {
		return new BaseBlockRender<>();
	}

	@Override
	public boolean func_149727_a(World w, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		return onActivated(w, x, y, z, player, side, hitX, hitY, hitZ);
	}

	public boolean onActivated(World w, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	public Class<? extends ItemBlock> getItemBlockClass() {
		return AEBaseItemBlock.class;
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tabs, List<ItemStack> itemStacks) {
		getCheckedSubBlocks(item, tabs, itemStacks);
	}

	public void getCheckedSubBlocks(Item item, CreativeTabs tabs, List<ItemStack> itemStacks) {
		itemStacks.add(new ItemStack(this, 1, 0));
	}
}
