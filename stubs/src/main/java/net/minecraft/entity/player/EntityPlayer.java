// Stand-in for Minecraft 1.7.10's EntityPlayer (with FML's openGui): only what this mod uses.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public Container field_71070_bA;

	public EntityPlayer(World world, GameProfile profile) {
		super(world);
	}

	/**
	 * randomSpread is ignored and the item gets no throw motion here, unlike Minecraft.
	 */
	public EntityItem func_71019_a(ItemStack stack, boolean randomSpread) {
		if (stack == null || stack.field_77994_a == 0) return null;
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + 1.32D, field_70161_v, stack);
		field_70170_p.func_72838_d(item);
		return item;
	}

	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if (handler == null) return;
		// Unlike FML, no window id is assigned and no open-window packet is sent.
		if (!world.field_72995_K) {
			Object container = handler.getServerGuiElement(id, this, world, x, y, z);
			if (container != null) {
				field_71070_bA = (Container) container;
				if (this instanceof ICrafting) field_71070_bA.func_75132_a((ICrafting) this);
			}
		} else {
			Object screen = handler.getClientGuiElement(id, this, world, x, y, z);
			if (screen != null) Minecraft.func_71410_x().func_147108_a((GuiScreen) screen);
		}
	}
}
