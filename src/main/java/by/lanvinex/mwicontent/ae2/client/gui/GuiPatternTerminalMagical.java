/*
 * Client screen for a pattern terminal that encodes patterns for magical recipe types. The chosen
 * type and the alchemy flag live both here and in the container, and they change only when the
 * server answers with a wired message, which onWiredMessage applies to both and to the button
 * visibility. The constructor sends an initial request code, and every button press sends its own
 * code rather than changing state locally. Mode tabs and the two mana-infusion sub-buttons are
 * stacked at shared positions, and only the one matching the current state is visible.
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
import by.lanvinex.mwicontent.ae2.container.ContainerPatternTerminalMagical;
import by.lanvinex.mwicontent.ae2.util.PatternDetailsMagical.MagicalPatternType;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.network.PacketWiredGuiContainer;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import vazkii.botania.common.block.ModBlocks;

public class GuiPatternTerminalMagical extends GuiMEMonitorable implements INetworkWiredGui {
    private final ContainerPatternTerminalMagical patternTerminal;
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/ae2/guiPatternTerminalMagical.png");
    /**
     * Indices 0 to 3 label the mode tabs, 2 also labels the mana button and 4 labels the alchemy
     * button.
     */
    private static final String[] MODES_LORE = {
            "mwi.patTermMagicalMode.apothecary.desc",
            "mwi.patTermMagicalMode.runicAltar.desc",
            "mwi.patTermMagicalMode.manaInfusion.desc",
            "mwi.patTermMagicalMode.elvenTrade.desc",
            "mwi.patTermMagicalMode.manaAlchemyInfusion.desc"
    };

    /**
     * Only four tabs exist, one for each of the first four entries of MODES_LORE.
     */
    private final GuiTabButton[] tabModeButtons = new GuiTabButton[4];
    private GuiTabButton buttonIsmaiMana;
    private GuiTabButton buttonIsmaiAlchemy;
    private GuiImgButton buttonClear;
    private GuiButton buttonEncode;

    /**
     * Starts as apothecary until the server reports the actual type.
     */
    private MagicalPatternType patternType = MagicalPatternType.APOTHECARY;
    private boolean isManaAlchemyInfusion = false;

    public GuiPatternTerminalMagical(InventoryPlayer inventoryPlayer, ITerminalHost te) {
        super(inventoryPlayer, te, new ContainerPatternTerminalMagical(inventoryPlayer, te));
        this.patternTerminal = (ContainerPatternTerminalMagical) this.field_147002_h;
        this.myName = GuiText.Terminal;
        this.field_147000_g = 205;

        // Leaves 82 pixels below the item list for the pattern area; drawBG and drawFG both add or
        // subtract this value.
        this.setReservedSpace(82);
        // Code 10 is sent as soon as the screen is built; the replies land in onWiredMessage.
        this.sendWiredMessage(10);
    }

    @Override
    protected void func_146284_a(GuiButton par1GuiButton) {
        super.func_146284_a(par1GuiButton);
        // Clear sends 11, encode 12, either mana sub-button 14, and any mode tab 13; the new state
        // comes back through onWiredMessage.
        if (buttonClear == par1GuiButton) {
            sendWiredMessage(11);
        } else if (buttonEncode == par1GuiButton) {
            sendWiredMessage(12);
        } else if (buttonIsmaiMana == par1GuiButton || buttonIsmaiAlchemy == par1GuiButton) {
            sendWiredMessage(14);
        } else {
            for (int i = 0; i < tabModeButtons.length; ++i) {
                if (tabModeButtons[i] == par1GuiButton) {
                    sendWiredMessage(13);
                    break;
                }
            }
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Icon order must match the tab indices and the first four MODES_LORE entries.
        ItemStack[] icons = new ItemStack[]{
                new ItemStack(ModBlocks.altar),
                new ItemStack(ModBlocks.runeAltar),
                new ItemStack(ModBlocks.pool, 1, 1),
                new ItemStack(ModBlocks.pylon, 1, 1)
        };

        for (int i = 0; i < tabModeButtons.length; ++i) {
            // All tabs share one position, and only the tab whose index equals the current type's
            // ordinal is shown.
            tabModeButtons[i] = new GuiTabButton(this.field_147003_i + 173, this.field_147009_r + this.field_147000_g - 177, icons[i], StatCollector.func_74838_a(MODES_LORE[i]), this.field_146296_j);
            tabModeButtons[i].field_146125_m = this.patternType.ordinal() == i;
            this.field_146292_n.add(tabModeButtons[i]);
        }

        buttonIsmaiMana = new GuiTabButton(this.field_147003_i + 173, this.field_147009_r + this.field_147000_g - 154, new ItemStack(ModBlocks.livingrock), StatCollector.func_74838_a(MODES_LORE[2]), this.field_146296_j);
        // Both sub-buttons share one position and appear only in mana infusion mode, one for each
        // value of the alchemy flag.
        buttonIsmaiMana.field_146125_m = (this.patternType == MagicalPatternType.MANA_INFUSION && !isManaAlchemyInfusion);
        this.field_146292_n.add(buttonIsmaiMana);

        buttonIsmaiAlchemy = new GuiTabButton(this.field_147003_i + 173, this.field_147009_r + this.field_147000_g - 154, new ItemStack(ModBlocks.alchemyCatalyst), StatCollector.func_74838_a(MODES_LORE[4]), this.field_146296_j);
        buttonIsmaiAlchemy.field_146125_m = (this.patternType == MagicalPatternType.MANA_INFUSION && isManaAlchemyInfusion);
        this.field_146292_n.add(buttonIsmaiAlchemy);

        this.field_146292_n.add(this.craftingStatusBtn = new GuiTabButton(this.field_147003_i + 170, this.field_147009_r - 4, 178, GuiText.CraftingStatus.getLocal(), this.field_146296_j));
        this.craftingStatusBtn.setHideEdge(13);

        this.buttonClear = new GuiImgButton(this.field_147003_i + 66, this.field_147009_r + this.field_147000_g - 124, Settings.ACTIONS, ActionItems.CLOSE);
        this.buttonClear.setHalfSize(true);
        this.field_146292_n.add(this.buttonClear);

        // The id -1 does not matter, since presses are matched by reference.
        this.buttonEncode = new GuiButtonEncode(-1, this.field_147003_i + 117, this.field_147009_r + this.field_147000_g - 120, 16, 16);
        this.field_146292_n.add(this.buttonEncode);
    }

    @Override
    public void drawFG(int offsetX, int offsetY, int mouseX, int mouseY) {
        super.drawFG(offsetX, offsetY, mouseX, mouseY);
        // With the 205 height and 82 reserved, the title sits at y = 205 - 96 + 2 - 82 = 29.
        this.field_146289_q.func_78276_b(GuiText.PatternTerminal.getLocal(), 8, this.field_147000_g - 96 + 2 - this.getReservedSpace(), 4210752);
    }

    @Override
    public void drawBG(int offsetX, int offsetY, int mouseX, int mouseY) {
        this.field_146297_k.field_71446_o.func_110577_a(GUI_TEXTURE);
        int x_width = 197;

        // Copies the 18 pixel header, then one 18 pixel texture strip per visible row.
        func_73729_b(offsetX, offsetY, 0, 0, x_width, 18);
        if (this.viewCell) {
            func_73729_b(offsetX + x_width, offsetY, 197, 0, 46, 128);
        }

        int i = 0;
        for (; i < this.rows; ++i) {
            func_73729_b(offsetX, offsetY + 18 + i * 18, 0, 18, x_width, 18);
        }
        // The bottom part starts 2 pixels above the last row's end and stretches with the reserved
        // space. Example: 3 rows and 82 reserved draw it at y 70 with height 181.
        func_73729_b(offsetX, offsetY + 16 + this.rows * 18, 0, 70, x_width, 99 + this.reservedSpace - 0);

        boolean update = false;
        if (this.viewCell) {
            for (i = 0; i < 5; ++i) {
                // Compares the five view cell stacks by reference and refreshes the item view only
                // when one has changed.
                if (this.myCurrentViewCells[i] != this.monitorableContainer.getCellViewSlot(i).func_75211_c()) {
                    update = true;
                    this.myCurrentViewCells[i] = this.monitorableContainer.getCellViewSlot(i).func_75211_c();
                }
            }
            if (update) {
                this.repo.setViewCell(this.myCurrentViewCells);
            }
        }

        if (this.searchField != null) {
            this.searchField.drawTextBox();
        }
    }

    @Override
    protected void repositionSlot(AppEngSlot s) {
        // With height 205, player inventory slots move down 122 pixels and the other slots 124.
        if (s.isPlayerSide()) {
            s.field_75221_f = s.getY() + this.field_147000_g - 78 - 5;
        } else {
            s.field_75221_f = s.getY() + this.field_147000_g - 78 - 3;
        }
    }

    @Override
    public void onWiredMessage(int actionID) {
        // Codes 0 to 4 set the pattern type by ordinal. A type outside the four tab indices leaves
        // every tab hidden.
        if (actionID > -1 && actionID < 5) {
            this.patternType = MagicalPatternType.fromOrdinal(actionID);
            this.patternTerminal.setPatternType(this.patternType);
            for (int i = 0; i < tabModeButtons.length; ++i) {
                tabModeButtons[i].field_146125_m = (this.patternType.ordinal() == i);
            }
            // Leaving mana infusion hides both sub-buttons; entering it shows the one that matches
            // the stored alchemy flag.
            if (this.patternType == MagicalPatternType.MANA_INFUSION) {
                buttonIsmaiMana.field_146125_m = !isManaAlchemyInfusion;
                buttonIsmaiAlchemy.field_146125_m = isManaAlchemyInfusion;
            } else {
                buttonIsmaiMana.field_146125_m = false;
                buttonIsmaiAlchemy.field_146125_m = false;
            }
        } else if (actionID == 8 || actionID == 9) {
            // Code 9 turns alchemy infusion on and 8 turns it off. The flag is kept even outside
            // mana infusion mode, and other codes are ignored.
            isManaAlchemyInfusion = actionID == 9;
            this.patternTerminal.setManaAlchemyInfusion(isManaAlchemyInfusion);
            buttonIsmaiMana.field_146125_m = (this.patternType == MagicalPatternType.MANA_INFUSION && !isManaAlchemyInfusion);
            buttonIsmaiAlchemy.field_146125_m = (this.patternType == MagicalPatternType.MANA_INFUSION && isManaAlchemyInfusion);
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
