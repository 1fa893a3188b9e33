/*
 * Client screen for a pattern terminal with two modes, alchemy and infusion, each shown as a tab.
 * At construction it sends wired message 10. The clear button sends 11, encode sends 12, and
 * either mode tab sends 13. The server answers with an action id that is a pattern-type ordinal;
 * onWiredMessage stores it, passes it to the container, and updates the tabs. drawFG picks its
 * labels by mode. Background, view-cell sync and slot offsets use a 197-pixel width with a height
 * of 205 and a reserved band of 82.
 */
package by.lanvinex.mwicontent.ae2.client.gui;

import appeng.api.config.ActionItems;
import appeng.api.config.Settings;
import appeng.api.storage.ITerminalHost;
import appeng.client.gui.implementations.GuiMEMonitorable;
import appeng.client.gui.widgets.GuiImgButton;
import appeng.client.gui.widgets.GuiTabButton;
import appeng.container.slot.AppEngSlot;
import appeng.core.localization.GuiText;

import by.lanvinex.basicfml.gui.INetworkWiredGui;
import by.lanvinex.basicfml.network.NetworkWiredScreenMessage;
import by.lanvinex.mwicontent.ae2.container.ContainerPatternTerminalThaumic;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsThaumic;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.network.PacketWiredGuiContainer;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import thaumcraft.common.config.ConfigBlocks;

public class GuiPatternTerminalThaumic extends GuiMEMonitorable implements INetworkWiredGui {

    private static final ResourceLocation GUI_TEXTURE =
            new ResourceLocation("mwi", "textures/gui/ae2/guiPatternTerminalThaumic.png");
    /**
     * The index here is the tab index and the ThaumicPatternType ordinal, so it must line up with
     * the icons array and tabModeButtons.
     */
    private final static String[] MODES_LORE = new String[]{
            "mwi.patTermThaumicMode.alchemy.desc",
            "mwi.patTermThaumicMode.infusion.desc"
    };

    private final ContainerPatternTerminalThaumic patternTerminal;
    private final GuiTabButton[] tabModeButtons = new GuiTabButton[2];
    private final String onlyOutputItem;
    private GuiImgButton buttonClear;
    private GuiButton buttonEncode;
    /**
     * The screen shows alchemy until the server reports a mode.
     */
    private PatternDetailsThaumic.ThaumicPatternType patternType = PatternDetailsThaumic.ThaumicPatternType.ALCHEMY;

    public GuiPatternTerminalThaumic(InventoryPlayer inventoryPlayer, ITerminalHost te) {
        super(inventoryPlayer, te, new ContainerPatternTerminalThaumic(inventoryPlayer, te));
        // The container is kept cast to its concrete type so onWiredMessage can hand it the mode.
        this.patternTerminal = (ContainerPatternTerminalThaumic) this.field_147002_h;
        this.myName = GuiText.Terminal;
        this.field_147000_g = 205;
        this.onlyOutputItem = StatCollector.func_74838_a("mwi.patTermThaumic.onlyOutputItem.name");
        setReservedSpace(82);
        // Asks the server for the current mode; the reply arrives through onWiredMessage.
        sendWiredMessage(10);
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        super.func_146284_a(button);
        if (this.buttonClear == button) {
            sendWiredMessage(11);
        } else if (this.buttonEncode == button) {
            sendWiredMessage(12);
        } else {
            // Both tabs send the same message 13, so the client does not choose the mode; the new
            // mode comes from the server's reply.
            for (int i = 0; i < tabModeButtons.length; i++) {
                if (tabModeButtons[i] == button) {
                    sendWiredMessage(13);
                    break;
                }
            }
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Two icons, one per tab, in the same order as MODES_LORE.
        ItemStack[] icons = new ItemStack[]{new ItemStack(ConfigBlocks.blockMetalDevice, 1, 0),
                new ItemStack(ConfigBlocks.blockStoneDevice, 1, 2)};
        for (int i = 0; i < tabModeButtons.length; i++) {
            // Both tabs sit at the same spot and differ only in the flag set below, which is true
            // just for the tab whose index equals the current mode's ordinal.
            tabModeButtons[i] = new GuiTabButton(this.field_147003_i + 173,
                    this.field_147009_r + this.field_147000_g - 177,
                    icons[i],
                    StatCollector.func_74838_a(MODES_LORE[i]),
                    this.field_146296_j);
            // The flag is rebuilt from the stored patternType on every init, so the tab state
            // survives the screen being re-initialized.
            tabModeButtons[i].field_146125_m = patternType.ordinal() == i;
            field_146292_n.add(tabModeButtons[i]);
        }
        // The crafting-status tab is stored in the inherited craftingStatusBtn field.
        field_146292_n.add(this.craftingStatusBtn = new GuiTabButton(this.field_147003_i + 170, this.field_147009_r - 4, 178, GuiText.CraftingStatus.getLocal(), this.field_146296_j));
        this.craftingStatusBtn.setHideEdge(13);
        this.buttonClear = new GuiImgButton(field_147003_i + 63, field_147009_r + field_147000_g - 117, Settings.ACTIONS, ActionItems.CLOSE);
        this.buttonClear.setHalfSize(true);
        field_146292_n.add(buttonClear);
        this.buttonEncode = new GuiButtonEncode(-1, field_147003_i + 118, field_147009_r + field_147000_g - 116, 16, 16);
        field_146292_n.add(buttonEncode);
    }

    @Override
    public void drawFG(int offsetX, int offsetY, int mouseX, int mouseY) {
        // Unlike the replication screen, this does not call super.drawFG; it draws its own title
        // at (8, 6).
        this.field_146289_q.func_78276_b(this.getGuiDisplayName(this.myName.getLocal()), 8, 6, 4210752);
        if (patternType == PatternDetailsThaumic.ThaumicPatternType.ALCHEMY) {
            // The text is centred on (field_146999_f - 9) / 2 minus half its width, at y = 205 -
            // 12 - 82 = 111.
            field_146289_q.func_78276_b(onlyOutputItem, (field_146999_f - 9) / 2 - field_146289_q.func_78256_a(onlyOutputItem) / 2, field_147000_g - 12 - this.getReservedSpace(), 4210752);
        } else {
            // In infusion mode the inventory label goes at y = 205 - 96 + 3 = 112.
            field_146289_q.func_78276_b(GuiText.inventory.getLocal(), 8, this.field_147000_g - 96 + 3, 4210752);
        }
    }

    @Override
    public void drawBG(int offsetX, int offsetY, int mouseX, int mouseY) {
        this.field_146297_k.field_71446_o.func_110577_a(GUI_TEXTURE);
        final int x_width = 197;
        this.func_73729_b(offsetX + 0, offsetY + 0, 0, 0, x_width, 18);
        if (this.viewCell) {
            this.func_73729_b(offsetX + x_width, offsetY + 0, x_width, 0, 46, 128);
        }
        for (int i = 0; i < this.rows; ++i) {
            this.func_73729_b(offsetX + 0, offsetY + 18 + i * 18, 0, 18, x_width, 18);
        }
        final int y = offsetY + 16 + this.rows * 18;
        // With a reserved band of 82, the bottom section is 181 pixels tall.
        this.func_73729_b(offsetX + 0, y + 0, 0, 70, x_width, this.getReservedSpace() + 99 - 0);

        if (this.viewCell) {
            boolean update = false;
            for (int slot = 0; slot < 5; slot++) {
                if (this.myCurrentViewCells[slot] != this.monitorableContainer.getCellViewSlot(slot).func_75211_c()) {
                    update = true;
                    this.myCurrentViewCells[slot] = this.monitorableContainer.getCellViewSlot(slot).func_75211_c();
                }
            }
            if (update) {
                this.repo.setViewCell(this.myCurrentViewCells);
            }
        }
        if (this.searchField != null)
            this.searchField.drawTextBox();
    }

    @Override
    protected void repositionSlot(AppEngSlot s) {
        // Player-side slots get getY + 122 and terminal slots getY + 124, 2 pixels apart.
        if (s.isPlayerSide())
            s.field_75221_f = s.getY() + this.field_147000_g - 78 - 5;
        else
            s.field_75221_f = s.getY() + this.field_147000_g - 78 - 3;
    }

    @Override
    public void onWiredMessage(int actionID) {
        // Ids 0 to 4 are treated as a pattern-type ordinal; any other id is ignored.
        if (actionID > -1 && actionID < 5) {
            patternType = PatternDetailsThaumic.ThaumicPatternType.fromOrdinal(actionID);
            // The container gets the mode too, so the screen and its container hold the same
            // value.
            patternTerminal.setPatternType(patternType);
            // The tab flags are re-evaluated so the flag matches the new ordinal.
            for (int i = 0; i < tabModeButtons.length; i++) {
                tabModeButtons[i].field_146125_m = patternType.ordinal() == i;
            }
        }
    }

    @Override
    public SimpleNetworkWrapper getWiredNetworkWrapper() {
        return MWIntegration.NETWORK;
    }

    @Override
    public NetworkWiredScreenMessage createNetworkWiredGuiContainerMessage() {
        return new PacketWiredGuiContainer();
    }
}
