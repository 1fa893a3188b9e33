// Stand-in for Applied Energistics 2's AEBaseContainer: only what this mod uses (player slots, shift-click, fake and crafting slots, @GuiSync).
package appeng.container;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.parts.IPart;
import appeng.container.guisync.GuiSync;
import appeng.container.slot.AppEngSlot;
import appeng.container.slot.SlotCraftingTerm;
import appeng.container.slot.SlotFake;
import appeng.container.slot.SlotPatternTerm;
import appeng.core.sync.AppEngPacket;
import appeng.helpers.InventoryAction;
import appeng.util.Platform;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public abstract class AEBaseContainer extends Container {
	private final InventoryPlayer invPlayer;
	private final Object target;
	/**
	 * A bare action source here, where AE2 uses one naming the player and host.
	 */
	private final BaseActionSource mySrc = new BaseActionSource();
	private final Map<Field, Object> syncData = new HashMap<>();
	private IEnergySource powerSrc;

	public AEBaseContainer(InventoryPlayer ip, TileEntity myTile, IPart myPart) {
		this(ip, myTile != null ? myTile : myPart);
	}

	public AEBaseContainer(InventoryPlayer ip, Object anchor) {
		invPlayer = ip;
		target = anchor;
	}

	public Object getTarget() {
		return target;
	}

	public InventoryPlayer getPlayerInv() {
		return invPlayer;
	}

	public InventoryPlayer getInventoryPlayer() {
		return invPlayer;
	}

	public BaseActionSource getActionSource() {
		return mySrc;
	}

	public IEnergySource getPowerSource() {
		return powerSrc;
	}

	protected void setPowerSource(IEnergySource powerSrc) {
		this.powerSrc = powerSrc;
	}

	protected void bindPlayerInventory(InventoryPlayer ip, int offsetX, int offsetY) {
		for (int i = 0; i < 9; i++) func_75146_a(new AppEngSlot(ip, i, 8 + i * 18 + offsetX, 58 + offsetY));
		for (int i = 0; i < 3; i++) for (int j = 0; j < 9; j++) func_75146_a(new AppEngSlot(ip, j + i * 9 + 9, 8 + j * 18 + offsetX, offsetY + i * 18));
	}

	@Override
	protected Slot func_75146_a(Slot newSlot) {
		if (newSlot instanceof AppEngSlot) ((AppEngSlot) newSlot).setContainer(this);
		return super.func_75146_a(newSlot);
	}

	public boolean isValidForSlot(Slot s, ItemStack i) {
		return true;
	}

	public void onUpdate(String field, Object oldValue, Object newValue) {
	}

	public void onSlotChange(Slot s) {
	}

	@Override
	public boolean func_75145_c(EntityPlayer entityplayer) {
		return !(target instanceof IInventory) || ((IInventory) target).func_70300_a(entityplayer);
	}

	@Override
	public void func_75142_b() {
		super.func_75142_b();
		for (Field f : getClass().getFields()) {
			if (!f.isAnnotationPresent(GuiSync.class)) continue;
			try {
				Object now = f.get(this);
				if (syncData.containsKey(f) && !Objects.equals(syncData.get(f), now)) onUpdate(f.getName(), syncData.get(f), now);
				syncData.put(f, now);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Pattern and crafting slots act right inside the click here, while AE2 routes them through
	 * its inventory-action packets.
	 */
	@Override
	public ItemStack func_75144_a(int index, int button, int mode, EntityPlayer p) {
		Slot s = index >= 0 && index < field_75151_b.size() ? func_75139_a(index) : null;
		if (s instanceof SlotPatternTerm) {
			try {
				AppEngPacket request = ((SlotPatternTerm) s).getRequest(mode == 1);
				request.serverPacketData(null, request, p);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			return null;
		}
		if (s instanceof SlotCraftingTerm) {
			((SlotCraftingTerm) s).doClick(mode == 1 ? InventoryAction.CRAFT_SHIFT : button == 1 ? InventoryAction.CRAFT_STACK : InventoryAction.CRAFT_ITEM, p);
			func_75142_b();
			return null;
		}
		// A fake slot just takes a copy of the held stack, whatever the button, unlike AE2, which
		// also acts on the mouse button.
		if (s instanceof SlotFake) {
			ItemStack hand = p.field_71071_by.func_70445_o();
			s.func_75215_d(hand == null ? null : hand.func_77946_l());
			return null;
		}
		return super.func_75144_a(index, button, mode, p);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer p, int idx) {
		Slot from = func_75139_a(idx);
		ItemStack is = from.func_75211_c();
		if (is == null || from instanceof SlotFake) return null;
		boolean fromPlayer = from.field_75224_c instanceof InventoryPlayer;
		for (int pass = 0; pass < 2; pass++) {
			for (Slot s : field_75151_b) {
				if (is.field_77994_a <= 0 || (s.field_75224_c instanceof InventoryPlayer) == fromPlayer || !s.func_75214_a(is) || !isValidForSlot(s, is)) continue;
				ItemStack t = s.func_75211_c();
				int max = Math.min(is.func_77976_d(), s.func_75219_a());
				if (pass == 0 && t != null && Platform.isSameItemPrecise(t, is) && t.field_77994_a < max) {
					int n = Math.min(is.field_77994_a, max - t.field_77994_a);
					t.field_77994_a += n;
					is.field_77994_a -= n;
					s.func_75218_e();
				} else if (pass == 1 && t == null) {
					s.func_75215_d(is.func_77979_a(Math.min(is.field_77994_a, max)));
				}
			}
		}
		from.func_75215_d(is.field_77994_a > 0 ? is : null);
		return null;
	}
}
