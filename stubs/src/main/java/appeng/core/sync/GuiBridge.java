// Stand-in for Applied Energistics 2's GuiBridge: GUI ids and the GUI handler that builds containers/screens by reflection.
package appeng.core.sync;

import appeng.api.config.SecurityPermissions;
import appeng.api.networking.security.IActionHost;
import appeng.api.parts.IPartHost;
import appeng.api.storage.ITerminalHost;
import appeng.container.implementations.ContainerMEMonitorable;
import cpw.mods.fml.common.network.IGuiHandler;
import java.lang.reflect.Constructor;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public enum GuiBridge implements IGuiHandler {
	GUI_Handler(),
	GUI_ME(ContainerMEMonitorable.class, ITerminalHost.class, GuiHostType.WORLD, null),
	/**
	 * With no container class, this GUI opens nothing here, unlike AE2.
	 */
	GUI_CRAFTING_STATUS(null, ITerminalHost.class, GuiHostType.WORLD, SecurityPermissions.CRAFT);

	private final Class containerClass;
	private final Class tileClass;
	private final SecurityPermissions requiredPermission;

	GuiBridge() {
		this(null, null, null, null);
	}

	/**
	 * The host type is dropped here, so only blocks are looked up, unlike AE2, which also opens
	 * item hosts.
	 */
	GuiBridge(Class containerClass, Class tileClass, GuiHostType type, SecurityPermissions requiredPermission) {
		this.containerClass = containerClass;
		this.tileClass = tileClass;
		this.requiredPermission = requiredPermission;
	}

	public boolean hasPermissions(TileEntity te, int x, int y, int z, ForgeDirection side, EntityPlayer player) {
		Object target = getTarget(te, side);
		// Only needs an actionable node; AE2 also checks the player's security permission.
		return !(target instanceof IActionHost) || requiredPermission == null || ((IActionHost) target).getActionableNode() != null;
	}

	private static Object getTarget(TileEntity te, ForgeDirection side) {
		return te instanceof IPartHost ? ((IPartHost) te).getPart(side) : te;
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World w, int x, int y, int z) {
		return open(id, player, w, x, y, z, false);
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World w, int x, int y, int z) {
		return open(id, player, w, x, y, z, true);
	}

	private static Object open(int id, EntityPlayer player, World w, int x, int y, int z, boolean client) {
		GuiBridge gui = values()[id >> 4];
		Object target = getTarget(w.func_147438_o(x, y, z), ForgeDirection.getOrientation(id & 7));
		if (target == null || gui.containerClass == null || !gui.tileClass.isInstance(target)) return null;
		try {
			Class<?> c = client ? Class.forName(gui.containerClass.getName().replace(".container.", ".client.gui.").replace(".Container", ".Gui")) : gui.containerClass;
			for (Constructor<?> con : c.getConstructors()) {
				Class<?>[] p = con.getParameterTypes();
				if (p.length == 2 && p[0] == InventoryPlayer.class && p[1].isInstance(target)) return con.newInstance(player.field_71071_by, target);
			}
			return null;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
