/*
 * Creates and registers up to five neutron collector tiers during initialization, and keeps each
 * block it creates in a static field. Each tier is gated by a static flag in
 * ContentAvaritiaConfig. getConfiguration hands the framework a config part whose values live in
 * those same static fields. The two GUI methods match one id against any TileNeutronCollector and
 * return a container on the server or a screen on the client. The flags are read only when
 * onInitialization runs, so config must be deserialized before that call to have any effect.
 */
package by.lanvinex.mwicontent.avaritia;

import by.lanvinex.basicfml.configv2.BasicPartedConfigPart;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.mwicontent.avaritia.block.BlockNeutronCollector;
import by.lanvinex.mwicontent.avaritia.gui.GuiNeutronCollector;
import by.lanvinex.mwicontent.avaritia.tile.TileNeutronCollector;
import by.lanvinex.mwicontent.avaritia.tile.TileNeutronCollectorMk1;
import by.lanvinex.mwicontent.avaritia.tile.TileNeutronCollectorMk2;
import by.lanvinex.mwicontent.avaritia.tile.TileNeutronCollectorMk3;
import by.lanvinex.mwicontent.avaritia.tile.TileNeutronCollectorMk4;
import by.lanvinex.mwicontent.avaritia.tile.TileNeutronCollectorMk5;
import by.lanvinex.mwintegration.common.ContentManager;
import by.lanvinex.mwintegration.common.integrations.ContentIntegration;
import by.lanvinex.mwintegration.common.integrations.IntegrationConfig;
import by.lanvinex.mwintegration.common.integrations.IntegrationGuiHandler;
import by.lanvinex.mwicontent.avaritia.inventory.ContainerNeutronCollector;

import cpw.mods.fml.common.Optional;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Registers the Avaritia neutron collector blocks and opens their GUI on the client. This
 * code touches Avaritia classes only through this integration and its config.
 */
public class ContentAvaritia extends ContentIntegration implements IntegrationConfig, IntegrationGuiHandler {

    /**
     * Used both as the Optional.Method mod id and, through getPartName, as the name of the config
     * part.
     */
    public static final String MODID = "Avaritia";

    /**
     * Each block field stays null when its tier flag or the master ENABLED flag is off.
     */
    public static Block blockNeutronCollectorMk1;
    public static Block blockNeutronCollectorMk2;
    public static Block blockNeutronCollectorMk3;
    public static Block blockNeutronCollectorMk4;
    public static Block blockNeutronCollectorMk5;

    /**
     * One id covers all five tiers, since both handlers also check the tile type; any other id or
     * tile yields null.
     */
    public static final int GuiIDNeutronCollector = 513;

    /**
     * FML strips this method when no mod with this id is loaded, so the Avaritia-backed blocks are
     * only built when that mod is present.
     */
    @Optional.Method(modid = MODID)
    @Override
    public void onInitialization(ContentManager cm, FMLInitializationEvent event) {
        // The master switch skips every tier, whatever the per-tier flags say.
        if(!ContentAvaritiaConfig.ENABLED) return;

        if (ContentAvaritiaConfig.ENABLE_blockNeutronCollectorMk1){
            // All tiers share BlockNeutronCollector, and only the tile constructor picks the tier:
            // Mk3, for example, gets TileNeutronCollectorMk3::new. The same name string goes to
            // the block and to registration.
            blockNeutronCollectorMk1 = new BlockNeutronCollector("blockNeutronCollectorMk1", TileNeutronCollectorMk1::new);
            registerBlock("blockNeutronCollectorMk1",blockNeutronCollectorMk1, TileNeutronCollectorMk1.class);
        }
        if (ContentAvaritiaConfig.ENABLE_blockNeutronCollectorMk2){
            blockNeutronCollectorMk2 = new BlockNeutronCollector("blockNeutronCollectorMk2", TileNeutronCollectorMk2::new);
            registerBlock("blockNeutronCollectorMk2",blockNeutronCollectorMk2, TileNeutronCollectorMk2.class);
        }
        if (ContentAvaritiaConfig.ENABLE_blockNeutronCollectorMk3){
            blockNeutronCollectorMk3 = new BlockNeutronCollector("blockNeutronCollectorMk3", TileNeutronCollectorMk3::new);
            registerBlock("blockNeutronCollectorMk3",blockNeutronCollectorMk3, TileNeutronCollectorMk3.class);
        }
        if (ContentAvaritiaConfig.ENABLE_blockNeutronCollectorMk4){
            blockNeutronCollectorMk4 = new BlockNeutronCollector("blockNeutronCollectorMk4", TileNeutronCollectorMk4::new);
            registerBlock("blockNeutronCollectorMk4",blockNeutronCollectorMk4, TileNeutronCollectorMk4.class);
        }
        if (ContentAvaritiaConfig.ENABLE_blockNeutronCollectorMk5){
            blockNeutronCollectorMk5 = new BlockNeutronCollector("blockNeutronCollectorMk5", TileNeutronCollectorMk5::new);
            registerBlock("blockNeutronCollectorMk5",blockNeutronCollectorMk5, TileNeutronCollectorMk5.class);
        }
    }

    @Override
    public BasicPartedConfigPart<IntermediaryCompound> getConfiguration() {
        // A new instance is returned on each call, but all its state is static, so every instance
        // reads and writes the same values.
        return new ContentAvaritiaConfig();
    }

    @Override
    public Object getServerContainer(int ID, EntityPlayer player, World world, TileEntity tile, int x, int y, int z) {
        // Both the id and the tile type must match; otherwise null is returned.
        if (ID == GuiIDNeutronCollector && tile instanceof TileNeutronCollector)
            return new ContainerNeutronCollector(player, (TileNeutronCollector) tile);
        return null;
    }

    /**
     * This method is absent on a dedicated server, so only getServerContainer exists there.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public Object getClientGui(int ID, EntityPlayer player, World world, TileEntity tile, int x, int y, int z) {
        if (ID == GuiIDNeutronCollector && tile instanceof TileNeutronCollector){
            return new GuiNeutronCollector(player, (TileNeutronCollector) tile);
        }
        return null;
    }
}
