/*
 * Attaches client-side renderers to this module's blocks during post-initialization and supplies
 * icons to the EnumPartTexture entries. Nothing happens unless ContentAE2Config.ENABLED is set;
 * otherwise the instance registers itself on the Forge event bus and then checks each ContentAE2
 * block field in turn, skipping any that are null. The three interface blocks get only AE2's
 * shared item renderer. The assembler blocks each get a dedicated renderer that serves both the
 * item and the placed tile. Every other block goes through regModel, which does the same with a
 * BasicRenderModel. The event-bus registration is what lets onTexturePreStitchEvent run, so the
 * part icons depend on post-initialization having reached that line first.
 */
package by.lanvinex.mwicontent.ae2;

import appeng.client.render.ItemRenderer;

import by.lanvinex.basicfml.util.IProxy;
import by.lanvinex.mwicontent.ae2.blocks.parts.EnumPartTexture;
import by.lanvinex.mwicontent.ae2.render.RenderBlockMagicalAssembler;
import by.lanvinex.mwicontent.ae2.render.RenderBlockMatrixMolecularAssembler;
import by.lanvinex.mwicontent.ae2.render.RenderBlockMolecularAssembler;
import by.lanvinex.mwicontent.ae2.render.RenderBlockThaumicAssembler;
import by.lanvinex.mwicontent.ae2.tile.TileClusterUnpacker;
import by.lanvinex.mwicontent.ae2.tile.TileCobblestoneDuplicator;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileAdvMolecularAssemblerExtCrafting;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssemblerApothecary;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssemblerElvenTrade;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssemblerManaInfusion;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssemblerRunicAltar;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMolecularAssemblerExtCrafting;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMolecularAssemblerMark1;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMolecularAssemblerMark2;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMolecularAssemblerMark3;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileReplicationAssembler;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileThaumicAlchemyAssembler;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileThaumicAssembler;
import by.lanvinex.mwicontent.ae2.tile.patternproviders.TilePatternProviderDraconicAwakener;
import by.lanvinex.mwicontent.ae2.tile.patternproviders.TilePatternProviderPureDaisy;
import by.lanvinex.mwicontent.ae2.tile.patternproviders.TilePatternProviderSingularityCompressor;
import by.lanvinex.mwicontent.ae2.tile.patternproviders.TilePatternProviderTerrasteel;
import by.lanvinex.mwintegration.client.render.BasicRenderModel;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;

public class ContentAE2ProxyClient implements IProxy {

    /**
     * Builds one BasicRenderModel from "ae2" and the given name, then registers that same instance
     * as the item renderer for the block's item and as the special renderer for every tile of the
     * given class, so the item and the placed block draw the same model. A null block returns
     * before anything is created, so callers may pass a block that was never built.
     */
    private static void regModel(Block block, Class<? extends TileEntity> tile, String name) {
        if (block == null) return;
        final BasicRenderModel render = new BasicRenderModel("ae2", name);
        MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(block), render);
        ClientRegistry.bindTileEntitySpecialRenderer(tile, render);
    }

    @Override
    public void onPostInitialization(FMLPostInitializationEvent evt) {
        // With the module disabled, this returns before the event registration, so
        // onTexturePreStitchEvent never runs and the EnumPartTexture icons are never assigned.
        if (!ContentAE2Config.ENABLED) return;
        // Only texture stitches that happen after this call reach onTexturePreStitchEvent.
        MinecraftForge.EVENT_BUS.register(this);
        // Interface blocks get only an item renderer, AE2's single shared ItemRenderer.INSTANCE,
        // and no tile special renderer is bound here.
        if (ContentAE2.blockInterfaceMk1 != null) {
            MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ContentAE2.blockInterfaceMk1), ItemRenderer.INSTANCE);
        }
        if (ContentAE2.blockInterfaceMk2 != null) {
            MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ContentAE2.blockInterfaceMk2), ItemRenderer.INSTANCE);
        }
        if (ContentAE2.blockInterfaceMk3 != null) {
            MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ContentAE2.blockInterfaceMk3), ItemRenderer.INSTANCE);
        }
        // Each assembler gets its own renderer, built from a string equal to the block's field
        // name. The same instance is used for the item and bound as the special renderer for the
        // matching tile class, so Mk1, Mk2 and Mk3 stay independent.
        if (ContentAE2.blockAdvMolecularAssemblerMk1 != null) {
            RenderBlockMolecularAssembler render = new RenderBlockMolecularAssembler("blockAdvMolecularAssemblerMk1");
            MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ContentAE2.blockAdvMolecularAssemblerMk1), render);
            ClientRegistry.bindTileEntitySpecialRenderer(TileMolecularAssemblerMark1.class, render);
        }
        if (ContentAE2.blockAdvMolecularAssemblerMk2 != null) {
            RenderBlockMolecularAssembler render2 = new RenderBlockMolecularAssembler("blockAdvMolecularAssemblerMk2");
            MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ContentAE2.blockAdvMolecularAssemblerMk2), render2);
            ClientRegistry.bindTileEntitySpecialRenderer(TileMolecularAssemblerMark2.class, render2);
        }
        if (ContentAE2.blockAdvMolecularAssemblerMk3 != null) {
            RenderBlockMolecularAssembler render3 = new RenderBlockMolecularAssembler("blockAdvMolecularAssemblerMk3");
            MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ContentAE2.blockAdvMolecularAssemblerMk3), render3);
            ClientRegistry.bindTileEntitySpecialRenderer(TileMolecularAssemblerMark3.class, render3);
        }
        if (ContentAE2.blockMolecularAssemblerExtCrafting != null) {
            RenderBlockMatrixMolecularAssembler render4 = new RenderBlockMatrixMolecularAssembler("blockMolecularAssemblerExtCrafting");
            MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ContentAE2.blockMolecularAssemblerExtCrafting), render4);
            ClientRegistry.bindTileEntitySpecialRenderer(TileMolecularAssemblerExtCrafting.class, render4);
        }
        // The name render4 is reused here, but it lives in a separate if-block, so this block
        // still gets its own RenderBlockMatrixMolecularAssembler.
        if (ContentAE2.blockAdvMolecularAssemblerExtCrafting != null) {
            RenderBlockMatrixMolecularAssembler render4 = new RenderBlockMatrixMolecularAssembler("blockAdvMolecularAssemblerExtCrafting");
            MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ContentAE2.blockAdvMolecularAssemblerExtCrafting), render4);
            ClientRegistry.bindTileEntitySpecialRenderer(TileAdvMolecularAssemblerExtCrafting.class, render4);
        }
        if (ContentAE2.blockMagicalAssemblerManaInfusion != null) {
            RenderBlockMagicalAssembler render5 = new RenderBlockMagicalAssembler("blockMagicalAssemblerManaInfusion");
            MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ContentAE2.blockMagicalAssemblerManaInfusion), render5);
            ClientRegistry.bindTileEntitySpecialRenderer(TileMagicalAssemblerManaInfusion.class, render5);
        }
        // Unlike the other assembler renderers, RenderBlockThaumicAssembler is built with no name
        // argument.
        if (ContentAE2.blockThaumicAssembler != null) {
            RenderBlockThaumicAssembler render = new RenderBlockThaumicAssembler();
            MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ContentAE2.blockThaumicAssembler), render);
            ClientRegistry.bindTileEntitySpecialRenderer(TileThaumicAssembler.class, render);
        }
        // Each regModel name here matches the block's field name and becomes the model name passed
        // to BasicRenderModel together with "ae2".
        if (ContentAE2.blockMagicalAssemblerElvenTrade != null) regModel(ContentAE2.blockMagicalAssemblerElvenTrade, TileMagicalAssemblerElvenTrade.class, "blockMagicalAssemblerElvenTrade");
        if (ContentAE2.blockPatternProviderDraconicAwakener != null) regModel(ContentAE2.blockPatternProviderDraconicAwakener, TilePatternProviderDraconicAwakener.class, "blockPatternProviderDraconicAwakener");
        if (ContentAE2.blockThaumicAlchemyAssembler != null) regModel(ContentAE2.blockThaumicAlchemyAssembler, TileThaumicAlchemyAssembler.class, "blockThaumicAlchemyAssembler");
        // This call is gated on a config flag rather than on the field. If the flag is true but
        // the block is null, regModel returns without registering anything.
        if (ContentAE2Config.ENABLE_blockMagicalAssemblerApothecary) regModel(ContentAE2.blockMagicalAssemblerApothecary, TileMagicalAssemblerApothecary.class, "blockMagicalAssemblerApothecary");
        if (ContentAE2.blockPatternProviderPureDaisy != null) regModel(ContentAE2.blockPatternProviderPureDaisy, TilePatternProviderPureDaisy.class, "blockPatternProviderPureDaisy");
        if (ContentAE2.blockMagicalAssemblerRunicAltar != null) regModel(ContentAE2.blockMagicalAssemblerRunicAltar, TileMagicalAssemblerRunicAltar.class, "blockMagicalAssemblerRunicAltar");
        if (ContentAE2.blockPatternProviderTerrasteel != null) regModel(ContentAE2.blockPatternProviderTerrasteel, TilePatternProviderTerrasteel.class, "blockPatternProviderTerrasteel");
        if (ContentAE2.blockCobblestoneDuplicator != null) regModel(ContentAE2.blockCobblestoneDuplicator, TileCobblestoneDuplicator.class, "blockCobblestoneDuplicator");
        if (ContentAE2.blockClusterUnpacker != null) regModel(ContentAE2.blockClusterUnpacker, TileClusterUnpacker.class, "blockClusterUnpacker");
        if (ContentAE2.blockReplicationAssembler != null) regModel(ContentAE2.blockReplicationAssembler, TileReplicationAssembler.class, "blockReplicationAssembler");
        if (ContentAE2.blockPatternProviderSingularityCompressor != null) regModel(ContentAE2.blockPatternProviderSingularityCompressor, TilePatternProviderSingularityCompressor.class, "blockPatternProviderSingularityCompressor");
    }

    @SubscribeEvent
    public void onTexturePreStitchEvent(TextureStitchEvent.Pre event) {
        // Only a map whose func_130086_a() returns 0 is handled. For that map, every
        // EnumPartTexture gets its icon field set to the result of func_94245_a on its
        // resourceLocation, and each later matching stitch replaces those icons.
        if (event.map.func_130086_a() == 0) {
            for (EnumPartTexture value : EnumPartTexture.values) {
                value.icon = event.map.func_94245_a(value.resourceLocation);
            }
        }
    }
}
