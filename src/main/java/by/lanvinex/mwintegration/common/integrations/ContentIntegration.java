/*
 * Base class for one content integration. Four lifecycle hooks receive the ContentManager and the
 * matching FML event; each hook is empty here, and subclasses override the ones they need.
 * Protected final helpers register items, blocks and tile entities with the game registry, and
 * expose the mod's shared network channel.
 */
package by.lanvinex.mwintegration.common.integrations;

import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLServerAboutToStartEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class ContentIntegration {

    public void onInitialization(ContentManager manager, FMLInitializationEvent event) {}

    public void onPostInitialization(ContentManager manager, FMLPostInitializationEvent event) {}

    public void onServerAboutToStart(ContentManager manager, FMLServerAboutToStartEvent event) {}

    public void onServerStarting(ContentManager manager, FMLServerStartingEvent event) {}

    protected final void registerItem(String itemName, Item item) {
        GameRegistry.registerItem(item, itemName);
    }

    protected final void registerBlock(String blockName, Block block,
                                       Class<? extends TileEntity> tileClass) {
        // The same name string is used as both the block's registry name and the tile entity's id.
        GameRegistry.registerBlock(block, blockName);
        GameRegistry.registerTileEntity(tileClass, blockName);
    }

    protected final void registerBlock(String blockName, Block block,
                                       Class<? extends ItemBlock> itemClass,
                                       Class<? extends TileEntity> tileClass) {
        // Same as the overload above, but the block's item form is created from the given
        // ItemBlock class.
        GameRegistry.registerBlock(block, itemClass, blockName);
        GameRegistry.registerTileEntity(tileClass, blockName);
    }

    /**
     * Every integration gets the same static channel held by MWIntegration.
     */
    protected final SimpleNetworkWrapper getNetwork() {
        return MWIntegration.NETWORK;
    }
}
