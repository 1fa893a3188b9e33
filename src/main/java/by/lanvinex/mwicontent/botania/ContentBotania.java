/*
 * Wires Botania content into the integration. On initialization, if the integration is enabled, it
 * registers flowers through BotaniaAPI and blocks with their tile classes, each gated by its own
 * ContentBotaniaConfig flag, and keeps the blocks in static fields. Post-initialization copies
 * Botania's brews into a list. The two GUI methods map the catalyst-table and multi-flower ids to
 * a server container or a client screen, checking the tile type first and returning null
 * otherwise. The configuration part and client proxy are created when asked for.
 */
package by.lanvinex.mwicontent.botania;

import by.lanvinex.basicfml.configv2.BasicPartedConfigPart;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.basicfml.util.IProxy;
import by.lanvinex.mwicontent.botania.blocks.BlockCatalystTable;
import by.lanvinex.mwicontent.botania.blocks.BlockManaPool;
import by.lanvinex.mwicontent.botania.blocks.BlockManaSpreader;
import by.lanvinex.mwicontent.botania.blocks.BlockMultiFlower;
import by.lanvinex.mwicontent.botania.gui.GuiCatalystTable;
import by.lanvinex.mwicontent.botania.gui.GuiMultiFlower;
import by.lanvinex.mwicontent.botania.signatures.FlowerSignature;
import by.lanvinex.mwicontent.botania.signatures.FlowerSignatureType;
import by.lanvinex.mwicontent.botania.tile.TileAlchemyCatalystTable;
import by.lanvinex.mwicontent.botania.tile.TileCatalystTable;
import by.lanvinex.mwicontent.botania.tile.TileInfusionCatalystTable;
import by.lanvinex.mwicontent.botania.tile.TileWitcheryCatalystTable;
import by.lanvinex.mwicontent.botania.tile.flowers.FlowerTileAsgardDandelion;
import by.lanvinex.mwicontent.botania.tile.flowers.FlowerTileCeliaFlos;
import by.lanvinex.mwicontent.botania.tile.flowers.FlowerTileFeistyPoisonIvy;
import by.lanvinex.mwicontent.botania.tile.flowers.FlowerTileFlowey;
import by.lanvinex.mwicontent.botania.tile.flowers.FlowerTileHelheimWeed;
import by.lanvinex.mwicontent.botania.tile.flowers.FlowerTileMidgardSunflower;
import by.lanvinex.mwicontent.botania.tile.multi.TileMultiFlower;
import by.lanvinex.mwicontent.botania.tile.pools.TileAsgardManaPool;
import by.lanvinex.mwicontent.botania.tile.pools.TileHelheimManaPool;
import by.lanvinex.mwicontent.botania.tile.pools.TileMidgardManaPool;
import by.lanvinex.mwicontent.botania.tile.spreaders.TileAsgardManaSpreader;
import by.lanvinex.mwicontent.botania.tile.spreaders.TileHelheimManaSpreader;
import by.lanvinex.mwicontent.botania.tile.spreaders.TileMidgardManaSpreader;
import by.lanvinex.mwintegration.common.ContentManager;
import by.lanvinex.mwintegration.common.integrations.ContentIntegration;
import by.lanvinex.mwintegration.common.integrations.IntegrationConfig;
import by.lanvinex.mwintegration.common.integrations.IntegrationGuiHandler;
import by.lanvinex.mwintegration.common.integrations.IntegrationProxy;
import by.lanvinex.mwicontent.botania.inventory.ContainerCatalystTable;
import by.lanvinex.mwicontent.botania.inventory.ContainerMultiFlower;

import com.google.common.collect.Lists;

import cpw.mods.fml.common.Optional;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.brew.Brew;
import vazkii.botania.api.subtile.SubTileEntity;

public class ContentBotania extends ContentIntegration
        implements IntegrationConfig, IntegrationGuiHandler, IntegrationProxy {
    //GUI ids
    public static final int GuiIDCatalystTable = 769;
    /**
     * Both ids are tested in getServerContainer and getClientGui, so they must differ from each
     * other and from any other id routed to this handler.
     */
    public static final int GuiIDMultiFlower = 770;
    /**
     * Also the modid of the Optional.Method annotation below.
     */
    public static final String MODID = "Botania";
    /**
     * This and the other block fields stay null unless onInitialization ran with the integration
     * and that block's own flag enabled, so code reading them must allow for null.
     */
    public static Block blockMidgardManaPool;
    public static Block blockHelheimManaPool;
    public static Block blockAsgardManaPool;
    public static Block blockMidgardManaSpreader;
    public static Block blockHelheimManaSpreader;
    public static Block blockAsgardManaSpreader;
    public static Block blockInfusionCatalystTable;
    public static Block blockAlchemyCatalystTable;
    public static Block blockWitcheryCatalystTable;
    public static Block blockMultiFlower;
    /**
     * Null until onPostInitialization runs. After that it is a new ArrayList holding brewMap's
     * values, so brews added to the map later are not in it.
     */
    public static List<Brew> botaniaBrews;

    /**
     * Optional.Method strips this method when Botania is absent, so the Botania classes it
     * references are never loaded then.
     */
    @Override
    @Optional.Method(modid = MODID)
    public void onInitialization(ContentManager contentManager, FMLInitializationEvent event) {
        // When disabled, nothing below runs: no flower reaches BotaniaAPI and every block field
        // stays null.
        if (!ContentBotaniaConfig.ENABLED)
            return;

        // The same string is passed to registerFlower and to FlowerSignature. registerFlower keys
        // the sub-tile and its creative entry by that name, and the signature by the class.
        if (ContentBotaniaConfig.ENABLE_flowerMidgardSunflower) {
            this.registerFlower("midgardSunflower",
                    new FlowerSignature("midgardSunflower", FlowerSignatureType.PASSIVE_GENERATING),
                    FlowerTileMidgardSunflower.class);
        }
        if (ContentBotaniaConfig.ENABLE_flowerHelheimWeed) {
            this.registerFlower("helheimWeed",
                    new FlowerSignature("helheimWeed", FlowerSignatureType.PASSIVE_GENERATING),
                    FlowerTileHelheimWeed.class);
        }
        if (ContentBotaniaConfig.ENABLE_flowerAsgardDandelion) {
            this.registerFlower("asgardDandelion",
                    new FlowerSignature("asgardDandelion", FlowerSignatureType.PASSIVE_GENERATING),
                    FlowerTileAsgardDandelion.class);
        }

        // The functional flowers follow the three passive generators, and the signature type is
        // the only difference in how they are registered.
        if (ContentBotaniaConfig.ENABLE_flowerFeistyPoisonIvy) {
            this.registerFlower("feistyPoisonIvy",
                    new FlowerSignature("feistyPoisonIvy", FlowerSignatureType.FUNCTIONAL),
                    FlowerTileFeistyPoisonIvy.class);
        }

        if (ContentBotaniaConfig.ENABLE_flowerCeliaFlos) {
            this.registerFlower("celiaFlos",
                    new FlowerSignature("celiaFlos", FlowerSignatureType.FUNCTIONAL),
                    FlowerTileCeliaFlos.class);
        }

        if (ContentBotaniaConfig.ENABLE_flowerFlowey) {
            this.registerFlower("flowey", new FlowerSignature("flowey", FlowerSignatureType.CREATIVE),
                    FlowerTileFlowey.class);
        }

        // Each pool block gets a constructor reference as its tile supplier and the same tile
        // class for registerBlock. Keep the two in step when adding or renaming a tier.
        if (ContentBotaniaConfig.ENABLE_blockMidgardManaPool) {
            blockMidgardManaPool =
                    new BlockManaPool("blockMidgardManaPool", TileMidgardManaPool::new);
            registerBlock("blockMidgardManaPool", blockMidgardManaPool,
                    TileMidgardManaPool.class);
        }
        if (ContentBotaniaConfig.ENABLE_blockHelheimManaPool) {
            blockHelheimManaPool =
                    new BlockManaPool("blockHelheimManaPool", TileHelheimManaPool::new);
            registerBlock("blockHelheimManaPool", blockHelheimManaPool,
                    TileHelheimManaPool.class);
        }
        if (ContentBotaniaConfig.ENABLE_blockAsgardManaPool) {
            blockAsgardManaPool = new BlockManaPool("blockAsgardManaPool", TileAsgardManaPool::new);
            registerBlock("blockAsgardManaPool", blockAsgardManaPool,
                    TileAsgardManaPool.class);
        }

        // The spreaders follow the pool pattern: block name, supplier and tile class are tied
        // together by hand for each of the three.
        if (ContentBotaniaConfig.ENABLE_blockMidgardManaSpreader) {
            blockMidgardManaSpreader =
                    new BlockManaSpreader("blockMidgardManaSpreader", TileMidgardManaSpreader::new);
            registerBlock("blockMidgardManaSpreader", blockMidgardManaSpreader,
                    TileMidgardManaSpreader.class);
        }
        if (ContentBotaniaConfig.ENABLE_blockHelheimManaSpreader) {
            blockHelheimManaSpreader = new BlockManaSpreader("blockHelheimManaSpreader",
                    TileHelheimManaSpreader::new);
            registerBlock("blockHelheimManaSpreader", blockHelheimManaSpreader,
                    TileHelheimManaSpreader.class);
        }
        if (ContentBotaniaConfig.ENABLE_blockAsgardManaSpreader) {
            blockAsgardManaSpreader =
                    new BlockManaSpreader("blockAsgardManaSpreader", TileAsgardManaSpreader::new);
            registerBlock("blockAsgardManaSpreader", blockAsgardManaSpreader,
                    TileAsgardManaSpreader.class);
        }

        // Catalyst tables too: the supplier builds the matching tile.
        if (ContentBotaniaConfig.ENABLE_blockInfusionCatalystTable) {
            blockInfusionCatalystTable = new BlockCatalystTable("blockInfusionCatalystTable",
                    TileInfusionCatalystTable::new);
            registerBlock("blockInfusionCatalystTable", blockInfusionCatalystTable,
                    TileInfusionCatalystTable.class);
        }

        if (ContentBotaniaConfig.ENABLE_blockAlchemyCatalystTable) {
            blockAlchemyCatalystTable = new BlockCatalystTable("blockAlchemyCatalystTable",
                    TileAlchemyCatalystTable::new);
            registerBlock("blockAlchemyCatalystTable", blockAlchemyCatalystTable,
                    TileAlchemyCatalystTable.class);
        }

        if (ContentBotaniaConfig.ENABLE_blockWitcheryCatalystTable) {
            blockWitcheryCatalystTable = new BlockCatalystTable("blockWitcheryCatalystTable",
                    TileWitcheryCatalystTable::new);
            registerBlock("blockWitcheryCatalystTable", blockWitcheryCatalystTable,
                    TileWitcheryCatalystTable.class);
        }

        // The multi-flower block takes no name or supplier here; its name appears only in
        // registerBlock, with TileMultiFlower as its tile class.
        if (ContentBotaniaConfig.ENABLE_blockMultiFlower) {
            blockMultiFlower = new BlockMultiFlower();
            registerBlock("blockMultiFlower", blockMultiFlower, TileMultiFlower.class);
        }
    }

    @Override
    public void onPostInitialization(ContentManager contentManager, FMLPostInitializationEvent event) {
        // Post-initialization runs after every mod's initialization phase, so brews registered
        // during initialization are included. The list keeps the map's iteration order.
        botaniaBrews = Lists.newArrayList(BotaniaAPI.brewMap.values());
    }

    @Override
    public BasicPartedConfigPart<IntermediaryCompound> getConfiguration() {
        // A new config part is built on every call.
        return new ContentBotaniaConfig();
    }

    @Override
    public Object getServerContainer(int ID, EntityPlayer player, World world, TileEntity tileEntity, int x, int y, int z) {
        // The instanceof test also rejects a null tile, so a missing or mismatched tile yields
        // null rather than a failed cast.
        if (ID == GuiIDCatalystTable && tileEntity instanceof TileCatalystTable)
            return new ContainerCatalystTable(player, (TileCatalystTable) tileEntity);
        if (ID == GuiIDMultiFlower && tileEntity instanceof TileMultiFlower)
            return new ContainerMultiFlower(player, (TileMultiFlower) tileEntity);
        return null;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Object getClientGui(int ID, EntityPlayer entityPlayer, World world,
            TileEntity tileEntity, int x, int y, int z) {
        // Mirrors getServerContainer with the same ids and tile tests. The two must change
        // together so that each side builds its half of the same pair.
        if (ID == GuiIDCatalystTable && tileEntity instanceof TileCatalystTable)
            return new GuiCatalystTable(entityPlayer, (TileCatalystTable) tileEntity);
        if (ID == GuiIDMultiFlower && tileEntity instanceof TileMultiFlower)
            return new GuiMultiFlower(entityPlayer, (TileMultiFlower) tileEntity);

        return null;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IProxy createClientProxy(ContentManager contentManager) {
        // Marked client-only, so this method is absent on a dedicated server.
        return new ContentBotaniaProxyClient();
    }

    private void registerFlower(String flowerName, FlowerSignature flowerSignature,
            Class<? extends SubTileEntity> tileEntityClass) {
        // Binds the name to the class first, then the class to its signature, then lists the name
        // in the creative menu. Callers pass the same name to FlowerSignature.
        BotaniaAPI.registerSubTile(flowerName, tileEntityClass);
        BotaniaAPI.registerSubTileSignature(tileEntityClass, flowerSignature);
        BotaniaAPI.addSubTileToCreativeMenu(flowerName);
    }
}
