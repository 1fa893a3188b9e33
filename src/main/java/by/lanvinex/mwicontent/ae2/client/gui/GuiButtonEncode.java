package by.lanvinex.mwicontent.ae2.client.gui;

import appeng.api.config.ActionItems;
import appeng.api.config.Settings;
import appeng.client.gui.widgets.GuiImgButton;

/**
 * The AE2 "encode" image button (16x16), in the id/position/size form the pattern terminals use.
 */
public class GuiButtonEncode extends GuiImgButton {

    public GuiButtonEncode(int id, int x, int y, int width, int height) {
        super(x, y, Settings.ACTIONS, ActionItems.ENCODE);
    }
}
