/*
 * Reuses AE2's monitorable terminal screen with its own layout. The constructor sets six-item rows
 * and the 345x253 panel; initGui rebuilds the 42 ME slots, runs the base setup, then adds the side
 * buttons, the crafting status tab and the search field. setScrollBar derives the scroll range
 * from the repository size, and drawBG paints the wide texture before the search box.
 */
package by.lanvinex.mwicontent.ae2.client.gui;

import appeng.api.config.SearchBoxMode;
import appeng.api.config.Settings;
import appeng.api.storage.ITerminalHost;
import appeng.client.gui.implementations.GuiMEMonitorable;
import appeng.client.gui.widgets.GuiImgButton;
import appeng.client.gui.widgets.GuiTabButton;
import appeng.client.me.InternalSlotME;
import appeng.client.me.ItemRepo;
import appeng.core.AEConfig;
import appeng.core.localization.GuiText;

import by.lanvinex.mwicontent.ae2.container.ContainerCraftingTerminalExtCrafting;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

/**
 * Crafting terminal with a 6 column, 7 row ME grid beside a 9x9 grid of real items and its output
 * slot; same 345x253 layout as the extreme crafting pattern terminal.
 */
public class GuiCraftingTerminalExtCrafting extends GuiMEMonitorable {
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/ae2/guiCraftingTerminalExtCrafting.png");

    public GuiCraftingTerminalExtCrafting(InventoryPlayer inventoryPlayer, ITerminalHost te) {
        super(inventoryPlayer, te, new ContainerCraftingTerminalExtCrafting(inventoryPlayer, te));
        this.myName = GuiText.Terminal;
        // Six items per row must agree with the six slot columns built in initGui, or items would
        // map to the wrong slots.
        this.getRepo().setRowSize(6);
        this.field_146999_f = 345;
        this.standardSize = 345;
        this.field_147000_g = 253;
        // Zero reserved space leaves no extra rows under the ME grid.
        this.setReservedSpace(0);
    }

    @Override
    public void func_73866_w_() {
        Keyboard.enableRepeatEvents(true);
        // initGui runs again on every resize, so the list is cleared first to avoid adding a
        // second set of slots.
        this.getMeSlots().clear();
        for (int y = 0; y < 7; ++y) {
            for (int x = 0; x < 6; ++x) {
                // Column 2 of row 3 gets repository index 2 + 3 * 6 = 20 and sits at (8 + 36, 32 +
                // 54) = (44, 86).
                this.getMeSlots().add(new InternalSlotME(this.getRepo(), x + y * 6, 8 + x * 18, 32 + y * 18));
            }
        }
        // The base setup runs after the ME slots exist and before the buttons below are added.
        super.fuckedUpInitGui();
        // Side buttons stack at guiLeft - 18, each 20 pixels below the last; sort order and view
        // mode are added only when enabled, so later buttons move up when those are off.
        int y = this.field_147009_r + 8;
        if (this.customSortOrder) {
            this.field_146292_n.add(this.SortByBox = new GuiImgButton(this.field_147003_i - 18, y, Settings.SORT_BY, this.configSrc.getSetting(Settings.SORT_BY)));
            y += 20;
        }
        if (this.viewCell) {
            this.field_146292_n.add(this.ViewBox = new GuiImgButton(this.field_147003_i - 18, y, Settings.VIEW_MODE, this.configSrc.getSetting(Settings.VIEW_MODE)));
            y += 20;
        }
        this.field_146292_n.add(this.SortDirBox = new GuiImgButton(this.field_147003_i - 18, y, Settings.SORT_DIRECTION, this.configSrc.getSetting(Settings.SORT_DIRECTION)));
        y += 20;
        this.field_146292_n.add(this.searchBoxSettings = new GuiImgButton(this.field_147003_i - 18, y, Settings.SEARCH_MODE, AEConfig.instance.settings.getSetting(Settings.SEARCH_MODE)));
        this.field_146292_n.add(this.craftingStatusBtn = new GuiTabButton(this.field_147003_i + 114, this.field_147009_r + 8, 178, GuiText.CraftingStatus.getLocal(), this.field_146296_j));
        this.craftingStatusBtn.setHideEdge(13);
        this.searchField.x = this.field_147003_i + 8;
        this.searchField.y = this.field_147009_r + 17;
        this.searchField.w = 106;
        this.searchField.h = 12;
        this.searchField.setMaxStringLength(25);
        Enum setting = AEConfig.instance.settings.getSetting(Settings.SEARCH_MODE);
        // The search field takes focus only in the two autosearch modes.
        this.searchField.setFocused(SearchBoxMode.AUTOSEARCH == setting || SearchBoxMode.NEI_AUTOSEARCH == setting);
        // When returning from a sub-screen, the remembered search text is restored and the view
        // and scroll bar refreshed to match it.
        if (this.isSubGui()) {
            this.searchField.setText(this.memoryText);
            this.getRepo().setSearchString(this.memoryText);
            this.getRepo().updateView();
            this.setScrollBar();
        }
    }

    @Override
    public void drawBG(int offsetX, int offsetY, int mouseX, int mouseY) {
        this.field_146297_k.field_71446_o.func_110577_a(GUI_TEXTURE);
        // The texture sheet is 384x256, so this call takes the sheet size explicitly and copies a
        // 345x253 region instead of assuming a 256x256 sheet.
        func_146110_a(offsetX, offsetY, 0.0F, 0.0F, 345, 253, 384.0F, 256.0F);
        if (this.searchField != null) {
            this.searchField.drawTextBox();
        }
    }

    @Override
    protected void setScrollBar() {
        // The bar starts at y 32, the first slot row, and at x 118, just past the six columns that
        // end at 8 + 6 * 18 = 116.
        this.getScrollBar().setTop(32).setLeft(118).setHeight(124);
        // With 50 items there are ceil(50 / 6) = 9 rows and seven are shown, giving a maximum
        // scroll of 2 rows.
        this.getScrollBar().setRange(0, (int) Math.ceil((double) this.getRepo().size() / 6.0D) - 7, 1);
    }

    private ItemRepo getRepo() {
        return (ItemRepo) this.repo;
    }
}
