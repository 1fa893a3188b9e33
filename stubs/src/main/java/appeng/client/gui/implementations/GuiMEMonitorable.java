// Stand-in for Applied Energistics 2's GuiMEMonitorable (with the fork's open members): only what this mod uses; drawing is a no-op here.
package appeng.client.gui.implementations;

import appeng.api.config.Settings;
import appeng.api.storage.ITerminalHost;
import appeng.api.util.IConfigManager;
import appeng.client.gui.AEBaseGui;
import appeng.client.gui.widgets.GuiImgButton;
import appeng.client.gui.widgets.GuiTabButton;
import appeng.client.gui.widgets.MEGuiTextField;
import appeng.client.me.InternalSlotME;
import appeng.client.me.ItemRepo;
import appeng.container.implementations.ContainerMEMonitorable;
import appeng.container.slot.AppEngSlot;
import appeng.core.AEConfig;
import appeng.core.localization.GuiText;
import appeng.core.sync.GuiBridge;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketSwitchGuis;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class GuiMEMonitorable extends AEBaseGui {
	protected static String memoryText = "";
	protected final ItemRepo repo;
	protected final ContainerMEMonitorable monitorableContainer;
	protected final IConfigManager configSrc;
	protected final ItemStack[] myCurrentViewCells = new ItemStack[5];
	protected final MEGuiTextField searchField = new MEGuiTextField();
	protected final int perRow = 9;
	protected boolean viewCell;
	protected boolean customSortOrder = true;
	protected GuiText myName = GuiText.Terminal;
	protected GuiTabButton craftingStatusBtn;
	protected GuiImgButton ViewBox;
	protected GuiImgButton SortByBox;
	protected GuiImgButton SortDirBox;
	protected GuiImgButton searchBoxSettings;
	protected int standardSize;
	protected int reservedSpace = 0;
	protected int rows = 0;
	protected int craftingGridOffsetX;
	protected int craftingGridOffsetY;

	public GuiMEMonitorable(InventoryPlayer inventoryPlayer, ITerminalHost te) {
		this(inventoryPlayer, te, new ContainerMEMonitorable(inventoryPlayer, te));
	}

	public GuiMEMonitorable(InventoryPlayer inventoryPlayer, ITerminalHost te, ContainerMEMonitorable c) {
		super(c);
		repo = new ItemRepo(getScrollBar());
		field_146999_f = 185;
		standardSize = field_146999_f;
		configSrc = c.getConfigManager();
		monitorableContainer = c;
	}

	@Override
	public void func_73866_w_() {
		// Rows have a floor of three but no ceiling in this stub; AE2 also caps them by the
		// configured terminal style.
		rows = Math.max(3, (field_146295_m - 115 - reservedSpace) / 18);
		getMeSlots().clear();
		for (int y = 0; y < rows; y++) for (int x = 0; x < perRow; x++) getMeSlots().add(new InternalSlotME(repo, x + y * perRow, 9 + x * 18, 18 + y * 18));
		field_147000_g = 115 + rows * 18 + reservedSpace;
		super.func_73866_w_();
		int y = field_147009_r + 8;
		if (customSortOrder) {
			field_146292_n.add(SortByBox = new GuiImgButton(field_147003_i - 18, y, Settings.SORT_BY, configSrc.getSetting(Settings.SORT_BY)));
			y += 20;
		}
		if (viewCell) {
			field_146292_n.add(ViewBox = new GuiImgButton(field_147003_i - 18, y, Settings.VIEW_MODE, configSrc.getSetting(Settings.VIEW_MODE)));
			y += 20;
		}
		field_146292_n.add(SortDirBox = new GuiImgButton(field_147003_i - 18, y, Settings.SORT_DIRECTION, configSrc.getSetting(Settings.SORT_DIRECTION)));
		field_146292_n.add(searchBoxSettings = new GuiImgButton(field_147003_i - 18, y + 20, Settings.SEARCH_MODE, AEConfig.instance.settings.getSetting(Settings.SEARCH_MODE)));
		searchField.x = field_147003_i + 80;
		searchField.y = field_147009_r + 4;
		searchField.w = 90;
		searchField.h = 12;
		for (Object s : field_147002_h.field_75151_b) if (s instanceof AppEngSlot) repositionSlot((AppEngSlot) s);
		setScrollBar();
	}

	protected void fuckedUpInitGui() {
		super.func_73866_w_();
	}

	protected void setScrollBar() {
		getScrollBar().setTop(18).setLeft(175).setHeight(rows * 18 - 2);
		getScrollBar().setRange(0, (repo.size() + perRow - 1) / perRow - rows, Math.max(1, rows / 6));
	}

	protected void repositionSlot(AppEngSlot s) {
		s.field_75221_f = s.getY() + field_147000_g - 78 - 5;
	}

	@Override
	protected void func_146284_a(GuiButton btn) {
		// Only the crafting-status tab acts in this stub; AE2 also cycles the sort, view and
		// search-mode settings when their buttons are pressed.
		if (btn == craftingStatusBtn) NetworkHandler.instance.sendToServer(new PacketSwitchGuis(GuiBridge.GUI_CRAFTING_STATUS));
	}

	@Override
	public void drawFG(int offsetX, int offsetY, int mouseX, int mouseY) {
		field_146289_q.func_78276_b(getGuiDisplayName(myName.getLocal()), 8, 6, 4210752);
		field_146289_q.func_78276_b(GuiText.inventory.getLocal(), 8, field_147000_g - 96 + 3, 4210752);
	}

	@Override
	public void drawBG(int offsetX, int offsetY, int mouseX, int mouseY) {
	}

	public int getReservedSpace() {
		return reservedSpace;
	}

	public void setReservedSpace(int reservedSpace) {
		this.reservedSpace = reservedSpace;
	}
}
