// Stand-in for Applied Energistics 2's IPart: only what this mod uses.
package appeng.api.parts;

import java.util.List;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Vec3;
import net.minecraftforge.common.util.ForgeDirection;

public interface IPart extends IBoxProvider {
	void setPartHostInfo(ForgeDirection side, IPartHost host, TileEntity tile);

	void addToWorld();

	void writeToNBT(NBTTagCompound data);

	void readFromNBT(NBTTagCompound data);

	void getDrops(List<ItemStack> drops, boolean wrenched);

	boolean onPartActivate(EntityPlayer player, Vec3 pos);

	void renderInventory(IPartRenderHelper rh, RenderBlocks renderer);

	void renderStatic(int x, int y, int z, IPartRenderHelper rh, RenderBlocks renderer);
}
