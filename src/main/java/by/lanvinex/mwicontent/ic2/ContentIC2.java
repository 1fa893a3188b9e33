/*
 * Registers the IC2 integration content: four tiers of matter generator blocks and a compressed
 * scrapbox item, each gated by a static flag in ContentIC2Config. It also answers GUI requests for
 * those generators. onInitialization reads the config flags directly, so it sees whatever values
 * the statics hold when it runs. getConfiguration hands the framework a ContentIC2Config, which
 * writes and reloads those flags. A block field stays null for any tier that is disabled.
 * getServerContainer and getClientGui pair a container with its client screen for the same tile
 * entity.
 */
package by.lanvinex.mwicontent.ic2;

import by.lanvinex.basicfml.configv2.BasicPartedConfigPart;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.mwicontent.ic2.block.BlockMatterGenerator;
import by.lanvinex.mwicontent.ic2.gui.GuiMatterGenerator;
import by.lanvinex.mwicontent.ic2.tile.TileMatterGenerator;
import by.lanvinex.mwicontent.ic2.tile.TileMatterGeneratorMk1;
import by.lanvinex.mwicontent.ic2.tile.TileMatterGeneratorMk2;
import by.lanvinex.mwicontent.ic2.tile.TileMatterGeneratorMk3;
import by.lanvinex.mwicontent.ic2.tile.TileMatterGeneratorMk4;
import by.lanvinex.mwintegration.common.ContentManager;
import by.lanvinex.mwintegration.common.integrations.ContentIntegration;
import by.lanvinex.mwintegration.common.integrations.IntegrationConfig;
import by.lanvinex.mwintegration.common.integrations.IntegrationGuiHandler;
import by.lanvinex.mwicontent.ic2.inventory.ContainerMatterGenerator;

import cpw.mods.fml.common.Optional;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.block.machine.tileentity.TileEntityMatter;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ContentIC2 extends ContentIntegration implements IntegrationConfig, IntegrationGuiHandler {
    public final static String MODID = "IC2";

    /**
     * The only GUI ID that getServerContainer and getClientGui respond to; both return null for
     * any other ID.
     */
    public final static int GuiIDMatterGenerator = 1537;

    public static Block blockMatterGeneratorMk1;
    public static Block blockMatterGeneratorMk2;
    public static Block blockMatterGeneratorMk3;
    public static Block blockMatterGeneratorMk4;
    public static Item itemCompressedScrapbox;

    /**
     * FML's Optional.Method strips this method when no mod with id IC2 is loaded, so the IC2
     * classes used here, such as TileEntityMatter, are only touched when IC2 is present.
     */
    @Optional.Method(modid = MODID)
    @Override
    public void onInitialization(ContentManager contentManager, FMLInitializationEvent event) {
        // The master switch overrides the per-content flags: with ENABLED false nothing is created
        // and every static block and item field stays null.
        if (!ContentIC2Config.ENABLED) return;
        if (ContentIC2Config.ENABLE_blockMatterGeneratorMk1) {
            // Each tier repeats the same pattern with its own name string and tile class. The
            // block gets both a factory for new tiles and the class, and registerBlock gets the
            // class again, so changing a tier's tile means updating all three references.
            blockMatterGeneratorMk1 = new BlockMatterGenerator("blockMatterGeneratorMk1", TileMatterGeneratorMk1::new, TileMatterGeneratorMk1.class);
            registerBlock("blockMatterGeneratorMk1", blockMatterGeneratorMk1, TileMatterGeneratorMk1.class);
        }
        if (ContentIC2Config.ENABLE_blockMatterGeneratorMk2) {
            blockMatterGeneratorMk2 = new BlockMatterGenerator("blockMatterGeneratorMk2", TileMatterGeneratorMk2::new, TileMatterGeneratorMk2.class);
            registerBlock("blockMatterGeneratorMk2", blockMatterGeneratorMk2, TileMatterGeneratorMk2.class);
        }
        if (ContentIC2Config.ENABLE_blockMatterGeneratorMk3) {
            blockMatterGeneratorMk3 = new BlockMatterGenerator("blockMatterGeneratorMk3", TileMatterGeneratorMk3::new, TileMatterGeneratorMk3.class);
            registerBlock("blockMatterGeneratorMk3", blockMatterGeneratorMk3, TileMatterGeneratorMk3.class);
        }
        if (ContentIC2Config.ENABLE_blockMatterGeneratorMk4) {
            blockMatterGeneratorMk4 = new BlockMatterGenerator("blockMatterGeneratorMk4", TileMatterGeneratorMk4::new, TileMatterGeneratorMk4.class);
            registerBlock("blockMatterGeneratorMk4", blockMatterGeneratorMk4, TileMatterGeneratorMk4.class);
        }

        if (ContentIC2Config.ENABLE_itemCompressedScrapbox) {
            itemCompressedScrapbox = new Item().func_77655_b("itemCompressedScrapbox");
            itemCompressedScrapbox.func_111206_d("mwi:ic2/itemCompressedScrapbox");
            itemCompressedScrapbox.func_77637_a(ContentManager.tabMWIntegration);
            registerItem("itemCompressedScrapbox", itemCompressedScrapbox);
            // Hands the new item to IC2's TileEntityMatter as an amplifier, with the amount taken
            // from the config value at the moment this runs (405000 by default).
            TileEntityMatter.addAmplifier(new ItemStack(itemCompressedScrapbox), 1, ContentIC2Config.COMPRESSED_SCRAPBOX_AMPLIFICATION_VALUE);
        }
    }

    @Override
    public BasicPartedConfigPart<IntermediaryCompound> getConfiguration() {
        return new ContentIC2Config();
    }

    /**
     * Builds the container only when the ID matches and the tile at the position is a
     * TileMatterGenerator; any other ID or tile type yields null.
     */
    @Override
    public Object getServerContainer(int ID, EntityPlayer player, World world, TileEntity tileEntity, int x, int y, int z) {
        if (ID == GuiIDMatterGenerator && tileEntity instanceof TileMatterGenerator)
            return new ContainerMatterGenerator(player, (TileMatterGenerator) tileEntity);
        return null;
    }

    /**
     * Client-side twin of getServerContainer with the same two checks, so both sides agree on when
     * a generator screen exists; SideOnly keeps this method out of a dedicated server.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public Object getClientGui(int ID, EntityPlayer player, World world, TileEntity tileEntity, int x, int y, int z) {
        if (ID == GuiIDMatterGenerator && tileEntity instanceof TileMatterGenerator) {
            return new GuiMatterGenerator(player, ((TileMatterGenerator) tileEntity));
        }
        return null;
    }


}
