/*
 * Registers Thaumcraft-side content: during FML initialization it creates two blocks, each behind
 * its own config flag, and registers them with their tile entity classes. It also supplies its
 * config part, a client proxy, and the container and screen for the advanced alchemy furnace.
 * Server and client GUI lookups share one id and the same tile type check.
 */
package by.lanvinex.mwicontent.thaumcraft;

import by.lanvinex.basicfml.configv2.BasicPartedConfigPart;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.basicfml.util.IProxy;
import by.lanvinex.mwicontent.thaumcraft.block.BlockAdvancedAlchemyFurnace;
import by.lanvinex.mwicontent.thaumcraft.block.BlockMatrixStabilizer;
import by.lanvinex.mwicontent.thaumcraft.gui.GuiAdvancedAlchemyFurnace;
import by.lanvinex.mwicontent.thaumcraft.tile.TileAdvancedAlchemyFurnace;
import by.lanvinex.mwicontent.thaumcraft.tile.TileMatrixStabilizer;
import by.lanvinex.mwintegration.common.ContentManager;
import by.lanvinex.mwintegration.common.integrations.ContentIntegration;
import by.lanvinex.mwintegration.common.integrations.IntegrationConfig;
import by.lanvinex.mwintegration.common.integrations.IntegrationGuiHandler;
import by.lanvinex.mwintegration.common.integrations.IntegrationProxy;
import by.lanvinex.mwicontent.thaumcraft.inventory.ContainerAdvancedAlchemyFurnace;

import cpw.mods.fml.common.Optional;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ContentThaumcraft extends ContentIntegration implements IntegrationConfig, IntegrationGuiHandler, IntegrationProxy {
    public static final String MODID = "Thaumcraft";

    /**
     * Both GUI lookup methods compare the requested id against this value.
     */
    public static final int GuiIDAdvancedAlchemyFurnace = 2305;

    /**
     * Each stays null until onInitialization runs with its flag on, so readers must check for
     * null.
     */
    public static Block blockMatrixStabilizer;
    public static Block blockAdvancedAlchemyFurnace;

    @Override
    @Optional.Method(modid = MODID)
    public void onInitialization(ContentManager contentManager, FMLInitializationEvent event) {
        if (!ContentThaumcraftConfig.ENABLED) return;
        if (ContentThaumcraftConfig.ENABLE_blockMatrixStabilizer) {
            blockMatrixStabilizer = new BlockMatrixStabilizer();
            registerBlock("blockMatrixStabilizer", blockMatrixStabilizer, TileMatrixStabilizer.class);
        }

        if (ContentThaumcraftConfig.ENABLE_blockAdvancedAlchemyFurnace) {
            blockAdvancedAlchemyFurnace = new BlockAdvancedAlchemyFurnace();
            registerBlock("blockAdvancedAlchemyFurnace", blockAdvancedAlchemyFurnace, TileAdvancedAlchemyFurnace.class);
        }
    }

    @Override
    public BasicPartedConfigPart<IntermediaryCompound> getConfiguration() {
        // Builds a new config part on every call.
        return new ContentThaumcraftConfig();
    }

    @Override
    public Object getServerContainer(int ID, EntityPlayer player, World world, TileEntity tileEntity, int x, int y, int z) {
        if (ID == GuiIDAdvancedAlchemyFurnace && tileEntity instanceof TileAdvancedAlchemyFurnace)
            return new ContainerAdvancedAlchemyFurnace(player, (TileAdvancedAlchemyFurnace) tileEntity);
        // Null for any other id, or when the tile is missing or of another type.
        return null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public Object getClientGui(int ID, EntityPlayer player, World world, TileEntity tileEntity, int x, int y, int z) {
        // Mirrors the server check so the client screen wraps the same tile type as the container.
        if (ID == GuiIDAdvancedAlchemyFurnace && tileEntity instanceof TileAdvancedAlchemyFurnace)
            return new GuiAdvancedAlchemyFurnace(player, (TileAdvancedAlchemyFurnace) tileEntity);
        return null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IProxy createClientProxy(ContentManager contentManager) {
        // Client-only proxy for this integration.
        return new ContentThaumcraftProxyClient();
    }
}
