package by.lanvinex.mwicontent.ae2.render;

import appeng.client.render.BaseBlockRender;

import by.lanvinex.mwicontent.ae2.blocks.BlockDriveExtended;
import by.lanvinex.mwicontent.ae2.tile.TileDriveExtended;

/**
 * Block renderer of the extended drive; it draws the block with AE2's base block rendering.
 */
public class RenderBlockDriveExtended extends BaseBlockRender<BlockDriveExtended, TileDriveExtended> {
}
