/*
 * Client screen for a wide pattern terminal with a 6-column item list and a crafting grid. Button
 * presses go to the server either as an AE2 GUI switch packet or as small integer codes sent
 * through sendWiredMessage. The init method builds the ME slots and side buttons itself, then
 * measures the container's crafting slots to set the grid offset. drawFG reads the container's
 * canSubstitute flag each frame to choose which of two stacked substitution buttons shows. It also
 * acts as an NEI handler that claims no areas and hides some NEI controls.
 */
package by.lanvinex.mwicontent.ae2.client.gui;

import appeng.api.config.ActionItems;
import appeng.api.config.ItemSubstitution;
import appeng.api.config.SearchBoxMode;
import appeng.api.config.Settings;
import appeng.api.storage.ITerminalHost;
import appeng.client.gui.implementations.GuiMEMonitorable;
import appeng.client.gui.widgets.GuiImgButton;
import appeng.client.gui.widgets.GuiTabButton;
import appeng.client.me.InternalSlotME;
import appeng.client.me.ItemRepo;
import appeng.container.slot.SlotCraftingMatrix;
import appeng.container.slot.SlotFakeCraftingMatrix;
import appeng.core.AEConfig;
import appeng.core.localization.GuiText;
import appeng.core.sync.GuiBridge;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketSwitchGuis;

import by.lanvinex.basicfml.gui.INetworkWiredGui;
import by.lanvinex.basicfml.network.NetworkWiredScreenMessage;
import by.lanvinex.mwicontent.ae2.container.ContainerPatternTerminalExtCrafting;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.network.PacketWiredGuiContainer;

import codechicken.nei.VisiblityData;
import codechicken.nei.api.INEIGuiHandler;
import codechicken.nei.api.TaggedInventoryArea;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

public class GuiPatternTerminalExtCrafting extends GuiMEMonitorable implements INEIGuiHandler, INetworkWiredGui {
    /**
     * Kept already cast so drawFG can read canSubstitute without casting each frame.
     */
    private final ContainerPatternTerminalExtCrafting container;
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/ae2/guiPatternTerminalExtCrafting.png");
    private GuiTabButton craftingStatusButton;
    private GuiImgButton substitutionsEnabledBtn;
    private GuiImgButton substitutionsDisabledBtn;
    private GuiImgButton buttonEncode;
    private GuiImgButton buttonClear;

    public GuiPatternTerminalExtCrafting(InventoryPlayer inventoryPlayer, ITerminalHost te) {
        super(inventoryPlayer, te, new ContainerPatternTerminalExtCrafting(inventoryPlayer, te));
        this.container = (ContainerPatternTerminalExtCrafting) this.field_147002_h;
        this.myName = GuiText.PatternTerminal;
        // Six columns per row; setScrollBar and the slot loop in init also assume 6.
        this.getRepo().setRowSize(6);
        this.field_146999_f = 345;
        this.standardSize = 345;
        this.field_147000_g = 253;
        this.setReservedSpace(0);
    }

    /**
     * The base class handles its own buttons first; then each button here maps to one action.
     */
    protected void func_146284_a(GuiButton button) {
        super.func_146284_a(button);
        if (button == this.craftingStatusButton) {
            NetworkHandler.instance.sendToServer(new PacketSwitchGuis(GuiBridge.GUI_CRAFTING_STATUS));
        } else if (this.buttonClear == button) {
            // Clear sends code 1 and encode sends 2.
            this.sendWiredMessage(1);
        } else if (this.buttonEncode == button) {
            this.sendWiredMessage(2);
        } else if (this.substitutionsEnabledBtn == button || this.substitutionsDisabledBtn == button) {
            // The visible enabled button sends 4 and the disabled one sends 3, so the two codes
            // are the two ways of flipping the mode.
            this.sendWiredMessage(this.substitutionsEnabledBtn == button ? 4 : 3);
        }
    }

    @Override
    public void func_73866_w_() {
        Keyboard.enableRepeatEvents(true);
        // Clearing first keeps repeated init calls from stacking duplicate slots.
        this.getMeSlots().clear();

        int x;
        int y;
        for (y = 0; y < 7; ++y) {
            for (x = 0; x < 6; ++x) {
                // Builds 7 rows of 6 slots at an 18 pixel pitch. Example: column 3 in row 2 is
                // repo index 3 + 2 * 6 = 15, drawn at (8 + 54, 32 + 36) = (62, 68).
                this.getMeSlots().add(new InternalSlotME(this.getRepo(), x + y * 6, 8 + x * 18, 32 + y * 18));
            }
        }
        // The base init is replaced by fuckedUpInitGui here, so the buttons below are added by
        // hand.
        super.fuckedUpInitGui();
        // Side buttons stack 20 pixels apart down the left edge; sort and view buttons only exist
        // when those options are on, so the later buttons move up when they are absent.
        y = this.field_147009_r + 8;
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
        y += 20;
        // Both substitution buttons sit at the same spot; drawFG keeps exactly one visible.
        this.substitutionsEnabledBtn = new GuiImgButton(this.field_147003_i + 163, this.field_147009_r + 18, Settings.ACTIONS, ItemSubstitution.ENABLED);
        this.substitutionsEnabledBtn.setHalfSize(true);
        this.field_146292_n.add(this.substitutionsEnabledBtn);
        this.substitutionsDisabledBtn = new GuiImgButton(this.field_147003_i + 163, this.field_147009_r + 18, Settings.ACTIONS, ItemSubstitution.DISABLED);
        this.substitutionsDisabledBtn.setHalfSize(true);
        this.field_146292_n.add(this.substitutionsDisabledBtn);
        this.buttonClear = new GuiImgButton(this.field_147003_i + 163, this.field_147009_r + 8, Settings.ACTIONS, ActionItems.CLOSE);
        this.buttonClear.setHalfSize(true);
        this.field_146292_n.add(this.buttonClear);
        this.buttonEncode = new GuiImgButton(this.field_147003_i + 149, this.field_147009_r + 109, Settings.ACTIONS, ActionItems.ENCODE);
        this.field_146292_n.add(this.buttonEncode);
        this.field_146292_n.add(this.craftingStatusButton = new GuiTabButton(this.field_147003_i + 114, this.field_147009_r + 8, 178, GuiText.CraftingStatus.getLocal(), this.field_146296_j));
        this.craftingStatusButton.setHideEdge(13);
        this.searchField.x = this.field_147003_i + 8;
        this.searchField.y = this.field_147009_r + 17;
        this.searchField.w = 106;
        this.searchField.h = 12;
        this.searchField.setMaxStringLength(25);
        Enum setting = AEConfig.instance.settings.getSetting(Settings.SEARCH_MODE);
        // The search box starts focused only in the two auto-search modes.
        this.searchField.setFocused(SearchBoxMode.AUTOSEARCH == setting || SearchBoxMode.NEI_AUTOSEARCH == setting);
        // As a sub screen, the saved search text is restored into the field and the item view, and
        // the scroll bar is resized to match.
        if (this.isSubGui()) {
            this.searchField.setText(this.memoryText);
            this.getRepo().setSearchString(this.memoryText);
            this.getRepo().updateView();
            this.setScrollBar();
        }

        // Starts at the maximum so the smallest positive slot position found below wins.
        this.craftingGridOffsetX = Integer.MAX_VALUE;
        this.craftingGridOffsetY = Integer.MAX_VALUE;
        for (Object slotObject : this.field_147002_h.field_75151_b) {
            if (slotObject instanceof SlotCraftingMatrix || slotObject instanceof SlotFakeCraftingMatrix) {
                Slot slotCrafting = (Slot) slotObject;
                // Slots at zero or negative positions are skipped when finding the grid corner.
                if (slotCrafting.field_75223_e > 0 && slotCrafting.field_75221_f > 0) {
                    this.craftingGridOffsetX = Math.min(this.craftingGridOffsetX, slotCrafting.field_75223_e);
                    this.craftingGridOffsetY = Math.min(this.craftingGridOffsetY, slotCrafting.field_75221_f);
                }
            }
        }
        // The offset ends 25 left and 6 up from the top-left crafting slot. With no matching slot
        // the value stays near the maximum, since subtracting from it does not overflow.
        this.craftingGridOffsetX -= 25;
        this.craftingGridOffsetY -= 6;
    }

    public void drawFG(int offsetX, int offsetY, int mouseX, int mouseY) {
        if (this.container.canSubstitute) {
            this.substitutionsEnabledBtn.field_146125_m = true;
            this.substitutionsDisabledBtn.field_146125_m = false;
        } else {
            this.substitutionsEnabledBtn.field_146125_m = false;
            this.substitutionsDisabledBtn.field_146125_m = true;
        }
        super.drawFG(offsetX, offsetY, mouseX, mouseY);
    }

    public void drawBG(int offsetX, int offsetY, int mouseX, int mouseY) {
        this.field_146297_k.field_71446_o.func_110577_a(GUI_TEXTURE);
        // Copies a 345 by 253 region from a texture sheet treated as 384 by 256.
        func_146110_a(offsetX, offsetY, 0.0F, 0.0F, 345, 253, 384.0F, 256.0F);
        if (this.searchField != null) {
            this.searchField.drawTextBox();
        }
    }

    @Override
    protected void setScrollBar() {
        this.getScrollBar().setTop(32).setLeft(118).setHeight(124);
        // The maximum scroll is the row count minus the 7 visible rows. Example: 50 items need
        // ceil(50 / 6) = 9 rows, so the range is 0 to 2; 10 items give 2 - 7 = -5.
        this.getScrollBar().setRange(0, (int) Math.ceil((double) this.getRepo().size() / 6.0D) - 7, 1);
    }

    private ItemRepo getRepo() {
        return (ItemRepo) this.repo;
    }

    @Override
    public List<TaggedInventoryArea> getInventoryAreas(GuiContainer guiContainer) {
        // Reports no tagged inventory areas to NEI.
        return null;
    }

    @Override
    public Iterable<Integer> getItemSpawnSlots(GuiContainer guiContainer, ItemStack itemStack) {
        return Collections.EMPTY_LIST;
    }

    @Override
    public boolean handleDragNDrop(GuiContainer guiContainer, int mouseX, int mouseY, ItemStack itemStack, int button) {
        return false;
    }

    @Override
    public boolean hideItemPanelSlot(GuiContainer guiContainer, int x, int y, int w, int h) {
        return false;
    }

    @Override
    public VisiblityData modifyVisiblity(GuiContainer guiContainer, VisiblityData currentVisibility) {
        // Hides NEI's subset dropdown and utility buttons on this screen and keeps its other
        // visibility settings.
        currentVisibility.showSubsetDropdown = false;
        currentVisibility.showUtilityButtons = false;
        return currentVisibility;
    }

    @Override
    public SimpleNetworkWrapper getWiredNetworkWrapper() {
        // Returns the mod's shared network channel.
        return MWIntegration.NETWORK;
    }

    @Override
    public NetworkWiredScreenMessage createNetworkWiredGuiContainerMessage() {
        return new PacketWiredGuiContainer();
    }
}
