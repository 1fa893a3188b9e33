// Stand-in for Applied Energistics 2's AbstractPartDisplay: only what this mod uses.
package appeng.parts.reporting;

import appeng.api.networking.IGridNode;
import appeng.api.networking.security.IActionHost;
import appeng.api.parts.IPart;
import appeng.api.parts.IPartHost;
import appeng.api.parts.IPartRenderHelper;
import appeng.api.parts.ISimplifiedBundle;
import appeng.api.util.AECableType;
import appeng.api.util.AEColor;
import appeng.client.texture.CableBusTextures;
import appeng.me.helpers.AENetworkProxy;
import java.util.List;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Vec3;
import net.minecraftforge.common.util.ForgeDirection;

public abstract class AbstractPartDisplay implements IPart, IActionHost {
	private final AENetworkProxy proxy = new AENetworkProxy(this);
	private final ItemStack is;
	private IPartHost host;
	private TileEntity tile;
	private ForgeDirection side = ForgeDirection.UNKNOWN;
	private byte spin;
	private ISimplifiedBundle renderCache;

	public AbstractPartDisplay(ItemStack is) {
		this.is = is;
	}

	@Override
	public void setPartHostInfo(ForgeDirection side, IPartHost host, TileEntity tile) {
		this.side = side;
		this.host = host;
		this.tile = tile;
	}

	@Override
	public void addToWorld() {
		proxy.onReady();
	}

	public IPartHost getHost() {
		return host;
	}

	public ForgeDirection getSide() {
		return side;
	}

	public TileEntity getTile() {
		return tile;
	}

	public AENetworkProxy getProxy() {
		return proxy;
	}

	@Override
	public IGridNode getGridNode(ForgeDirection dir) {
		return proxy.getNode();
	}

	@Override
	public IGridNode getActionableNode() {
		return proxy.getNode();
	}

	@Override
	public AECableType getCableConnectionType(ForgeDirection dir) {
		return AECableType.SMART;
	}

	public ItemStack getItemStack() {
		return is;
	}

	/**
	 * Always transparent; the real part takes its colour from its host.
	 */
	public AEColor getColor() {
		return AEColor.Transparent;
	}

	public int getLightLevel() {
		return proxy.isActive() ? 15 : 0;
	}

	public byte getSpin() {
		return spin;
	}

	public int getClientFlags() {
		return proxy.isActive() ? 4 | 16 : 0;
	}

	public ISimplifiedBundle getRenderCache() {
		return renderCache;
	}

	public void setRenderCache(ISimplifiedBundle cache) {
		renderCache = cache;
	}

	public void saveChanges() {
		host.markForSave();
	}

	public IInventory getInventoryByName(String name) {
		return null;
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {
		data.func_74774_a("spin", spin);
	}

	@Override
	public void readFromNBT(NBTTagCompound data) {
		spin = data.func_74771_c("spin");
	}

	@Override
	public void getDrops(List<ItemStack> drops, boolean wrenched) {
	}

	@Override
	public boolean onPartActivate(EntityPlayer player, Vec3 pos) {
		// Always false, so a wrench never turns the part; the real display part changes its spin
		// on a wrench click.
		return false;
	}

	/**
	 * Draws nothing, unlike the real part.
	 */
	@Override
	public void renderInventory(IPartRenderHelper rh, RenderBlocks renderer) {
	}

	@Override
	public void renderStatic(int x, int y, int z, IPartRenderHelper rh, RenderBlocks renderer) {
	}

	public abstract CableBusTextures getFrontBright();

	public abstract CableBusTextures getFrontColored();

	public abstract CableBusTextures getFrontDark();
}
