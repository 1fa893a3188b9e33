/*
 * Client screen for an ME terminal that adds an encode button and a recipe readout below the item
 * grid. At construction it sends wired message 0 to ask the server for state, and pressing encode
 * sends message 1. Message 2 returns a has-recipe flag, a validity flag and a matter cost, and
 * drawFG renders them on every frame. The background, the view-cell sync and the slot offsets use
 * a fixed 197-pixel width and a reserved band of 81 pixels. Every message travels over
 * MWIntegration.NETWORK as a PacketWiredGuiContainer.
 */
package by.lanvinex.mwicontent.ae2.client.gui;

import appeng.api.storage.ITerminalHost;
import appeng.client.gui.implementations.GuiMEMonitorable;
import appeng.client.gui.widgets.GuiTabButton;
import appeng.container.slot.AppEngSlot;
import appeng.core.localization.GuiText;

import by.lanvinex.basicfml.gui.INetworkWiredGui;
import by.lanvinex.basicfml.network.NetworkWiredScreenMessage;
import by.lanvinex.mwicontent.ae2.container.ContainerPatternTerminalReplication;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.network.PacketWiredGuiContainer;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import ic2.core.util.Util;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

public class GuiPatternTerminalReplication extends GuiMEMonitorable implements INetworkWiredGui {

    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("mwi", "textures/gui/ae2/guiPatternTerminalReplication.png");
    private GuiButton buttonEncode;

    /**
     * These three values are written only by onWiredMessage action 2; until the server replies,
     * the defaults keep the readout hidden.
     */
    private boolean hasRecipe = false;
    private boolean isRecipeValid = false;
    private double recipeMatterCost = 0D;

    public GuiPatternTerminalReplication(InventoryPlayer inventoryPlayer, ITerminalHost te) {
        super(inventoryPlayer, te, new ContainerPatternTerminalReplication(inventoryPlayer, te));
        this.myName = GuiText.Terminal;
        field_147000_g = 204;
        // The reserved band of 81 feeds the label offsets in drawFG and the bottom-section height
        // in drawBG, so changing it moves both.
        setReservedSpace(81);
        // Asks the server for the current recipe state, which comes back as action 2.
        sendWiredMessage(0);
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Super runs first so the inherited terminal buttons still work; the encode button is
        // matched by reference, not by id.
        super.func_146284_a(button);
        if (buttonEncode == button) {
            sendWiredMessage(1);
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_146292_n.add(this.craftingStatusBtn = new GuiTabButton(this.field_147003_i + 170, this.field_147009_r - 4, 178, GuiText.CraftingStatus.getLocal(), this.field_146296_j));
        this.craftingStatusBtn.setHideEdge(13);
        // The position depends on field_147000_g, so it must stay after that value is set in the
        // constructor; -1 is the button id.
        this.buttonEncode = new GuiButtonEncode(-1, field_147003_i + 103 + 4, field_147009_r + field_147000_g - 158, 16, 16);
        field_146292_n.add(buttonEncode);
    }


    @Override
    public void drawFG(int offsetX, int offsetY, int mouseX, int mouseY) {
        super.drawFG(offsetX, offsetY, mouseX, mouseY);
        // The title lands at y = 204 - 94 - 81 = 29.
        field_146289_q.func_78276_b(GuiText.PatternTerminal.getLocal(), 8, this.field_147000_g - 94 - this.getReservedSpace(), 4210752);
        // Both branches draw the same first line at y = 204 - 50 - 81 = 73. The second line, at y
        // = 83, is either another localized message or the cost formatted by Util.toSiString to 4
        // digits with a B suffix.
        if(hasRecipe) {
            if(!isRecipeValid) {
                field_146289_q.func_78276_b(StatCollector.func_74838_a("ic2.Scanner.gui.info4"), 16, this.field_147000_g - 50 - this.getReservedSpace(), 4210752);
                field_146289_q.func_78276_b(StatCollector.func_74838_a("ic2.Scanner.gui.info6"), 16, this.field_147000_g - 40 - this.getReservedSpace(), 4210752);
            } else {
                field_146289_q.func_78276_b(StatCollector.func_74838_a("ic2.Scanner.gui.info4"), 16, this.field_147000_g - 50 - this.getReservedSpace(), 4210752);
                field_146289_q.func_78276_b("Материи: " + Util.toSiString(recipeMatterCost, 4) + "B", 16, this.field_147000_g - 40 - this.getReservedSpace(), 4210752);
            }
        }
    }

    @Override
    public void drawBG(int offsetX, int offsetY, int mouseX, int mouseY) {
        this.field_146297_k.field_71446_o.func_110577_a(GUI_TEXTURE);
        final int x_width = 197;
        this.func_73729_b(offsetX + 0, offsetY + 0, 0, 0, x_width, 18);
        if (this.viewCell) {
            // The 46x128 view-cell strip is copied from texture column 197, just to the right of
            // the main panel.
            this.func_73729_b(offsetX + x_width, offsetY + 0, x_width, 0, 46, 128);
        }
        // Each grid row reuses the same 18-pixel strip from texture y 18, so the panel grows with
        // the number of rows.
        for (int i = 0; i < this.rows; ++i) {
            this.func_73729_b(offsetX + 0, offsetY + 18 + i * 18, 0, 18, x_width, 18);
        }
        final int y = offsetY + 16 + this.rows * 18;
        // The bottom section starts 2 pixels above the last row's edge (16 + rows*18) and is
        // reservedSpace + 99 = 180 pixels tall, taken from texture y 70.
        this.func_73729_b(offsetX + 0, y + 0, 0, 70, x_width, this.getReservedSpace() + 99 - 0);

        if (this.viewCell) {
            boolean update = false;
            // The five view-cell stacks are compared by reference, and the repo is refiltered only
            // when one of them changed.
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
        // The search box is drawn after the background so it sits on top of it.
        if (this.searchField != null)
            this.searchField.drawTextBox();
    }

    @Override
    protected void repositionSlot(AppEngSlot s) {
        // Player-side slots end up 2 pixels higher than terminal slots: getY + 121 versus getY +
        // 123.
        if (s.isPlayerSide())
            s.field_75221_f = s.getY() + this.field_147000_g - 78 - 5;
        else
            s.field_75221_f = s.getY() + this.field_147000_g - 78 - 3;
    }

    @Override
    public void onWiredMessage(int actionID, ByteBuf buf) {
        // Action 2's payload is two booleans followed by a double, read in that order. Other ids
        // leave the buffer unread.
        if(actionID == 2) {
            hasRecipe = buf.readBoolean();
            isRecipeValid = buf.readBoolean();
            recipeMatterCost = buf.readDouble();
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
