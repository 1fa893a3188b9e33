/*
 * Registers this integration's Applied Energistics 2 content at initialization. New GuiBridge and
 * packet-type enum constants are added at runtime through Forge's EnumHelper, alongside blocks,
 * tile entities, items and ME parts, each behind its own ContentAE2Config switch. onInitialization
 * first adds the packet type and the shared molecular-assembler GuiBridge, then the core blocks,
 * then calls a per-mod init method only when ContentManager reports that integration present. The
 * GuiBridge constants are kept in public static fields and passed into block constructors, so each
 * bridge must exist before the blocks that take it. The class also supplies its config part, the
 * cobblestone duplicator's client GUI and server container for a fixed ID, and the client proxy.
 */
package by.lanvinex.mwicontent.ae2;

import appeng.api.config.SecurityPermissions;
import appeng.apiext.IRebuildableCache;
import appeng.block.AEBaseTileBlock;
import appeng.core.sync.AppEngPacketHandlerBase;
import appeng.core.sync.GuiBridge;
import appeng.core.sync.GuiHostType;

import by.lanvinex.basicfml.configv2.BasicPartedConfigPart;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.basicfml.util.IProxy;
import by.lanvinex.mwicontent.ae2.blocks.BlockClusterUnpacker;
import by.lanvinex.mwicontent.ae2.blocks.BlockCobblestoneDuplicator;
import by.lanvinex.mwicontent.ae2.blocks.BlockCraftingCPU;
import by.lanvinex.mwicontent.ae2.blocks.BlockDriveExtended;
import by.lanvinex.mwicontent.ae2.blocks.BlockMagicalAssembler;
import by.lanvinex.mwicontent.ae2.blocks.BlockMolecularAssembler;
import by.lanvinex.mwicontent.ae2.blocks.BlockPatternProvider;
import by.lanvinex.mwicontent.ae2.blocks.BlockPatternProviderModel;
import by.lanvinex.mwicontent.ae2.blocks.BlockThaumicAlchemyAssembler;
import by.lanvinex.mwicontent.ae2.blocks.parts.PartCraftingTerminalExtCrafting;
import by.lanvinex.mwicontent.ae2.blocks.parts.PartPatternTerminalExtCrafting;
import by.lanvinex.mwicontent.ae2.blocks.parts.PartPatternTerminalMagical;
import by.lanvinex.mwicontent.ae2.blocks.parts.PartPatternTerminalReplication;
import by.lanvinex.mwicontent.ae2.blocks.parts.PartPatternTerminalThaumic;
import by.lanvinex.mwicontent.ae2.client.gui.GuiCobblestoneDuplicator;
import by.lanvinex.mwicontent.ae2.container.ContainerAdvMolecularAssembler;
import by.lanvinex.mwicontent.ae2.container.ContainerClusterUnpacker;
import by.lanvinex.mwicontent.ae2.container.ContainerCobblestoneDuplicator;
import by.lanvinex.mwicontent.ae2.container.ContainerCraftingTerminalExtCrafting;
import by.lanvinex.mwicontent.ae2.container.ContainerDriveExtended;
import by.lanvinex.mwicontent.ae2.container.ContainerMagicalAssembler;
import by.lanvinex.mwicontent.ae2.container.ContainerPatternTerminalExtCrafting;
import by.lanvinex.mwicontent.ae2.container.ContainerPatternTerminalMagical;
import by.lanvinex.mwicontent.ae2.container.ContainerPatternTerminalReplication;
import by.lanvinex.mwicontent.ae2.container.ContainerPatternTerminalThaumic;
import by.lanvinex.mwicontent.ae2.container.ContainerThaumicAssembler;
import by.lanvinex.mwicontent.ae2.items.ItemBlockCraftingAcceleratorTier1;
import by.lanvinex.mwicontent.ae2.items.ItemBlockCraftingAcceleratorTier2;
import by.lanvinex.mwicontent.ae2.items.ItemBlockCraftingCPU;
import by.lanvinex.mwicontent.ae2.items.ItemPartME;
import by.lanvinex.mwicontent.ae2.items.patterns.ItemCraftingPatternExtCrafting;
import by.lanvinex.mwicontent.ae2.items.patterns.ItemCraftingPatternMagical;
import by.lanvinex.mwicontent.ae2.items.patterns.ItemCraftingPatternReplication;
import by.lanvinex.mwicontent.ae2.items.patterns.ItemCraftingPatternThaumic;
import by.lanvinex.mwicontent.ae2.network.PacketSlotCraftingTerminal;
import by.lanvinex.mwicontent.ae2.tile.TileClusterUnpacker;
import by.lanvinex.mwicontent.ae2.tile.TileCobblestoneDuplicator;
import by.lanvinex.mwicontent.ae2.tile.TileCraftingAcceleratorTier1;
import by.lanvinex.mwicontent.ae2.tile.TileCraftingAcceleratorTier2;
import by.lanvinex.mwicontent.ae2.tile.TileCraftingStorage;
import by.lanvinex.mwicontent.ae2.tile.TileDriveExtended;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileAdvMolecularAssembler;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileAdvMolecularAssemblerExtCrafting;
import by.lanvinex.mwicontent.ae2.tile.assemblers.TileMagicalAssembler;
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
import by.lanvinex.mwicontent.ae2.tile.patternproviders.TilePatternProviderCrystalCharger;
import by.lanvinex.mwicontent.ae2.tile.patternproviders.TilePatternProviderDraconicAwakener;
import by.lanvinex.mwicontent.ae2.tile.patternproviders.TilePatternProviderPureDaisy;
import by.lanvinex.mwicontent.ae2.tile.patternproviders.TilePatternProviderSingularityCompressor;
import by.lanvinex.mwicontent.ae2.tile.patternproviders.TilePatternProviderTerrasteel;
import by.lanvinex.mwintegration.common.ContentManager;
import by.lanvinex.mwintegration.common.integrations.ContentIntegration;
import by.lanvinex.mwintegration.common.integrations.IntegrationConfig;
import by.lanvinex.mwintegration.common.integrations.IntegrationGuiHandler;
import by.lanvinex.mwintegration.common.integrations.IntegrationProxy;

import cpw.mods.fml.common.Optional;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;

public class ContentAE2 extends ContentIntegration implements IntegrationConfig, IntegrationGuiHandler, IntegrationProxy {

    public static final String MODID = "appliedenergistics2";

    /**
     * Constructor parameter types handed to EnumHelper.addEnum for new GuiBridge constants. The
     * order (container class, host class, host type, permission) must match the Object[] built in
     * registerGuiBridge, or no matching enum constructor is found.
     */
    private static final Class<?>[] paramsGuiBridge = new Class[] {Class.class, Class.class, GuiHostType.class, SecurityPermissions.class};

    /**
     * Single-parameter constructor signature for new PacketTypes constants, matched by the
     * one-element Object[] built in registerPacket.
     */
    private static final Class<?>[] paramsPacketTypes = new Class[] {
            Class.class
    };

    /**
     * GUI ID tested by both getClientGui and getServerContainer. Both sides must see the same
     * value for the duplicator's client screen and server container to be created as a pair.
     */
    public static final int GuiIDCobblestoneDuplicator = 257;

    /**
     * GuiBridge constants created at runtime by registerGuiBridge. Each stays null unless the
     * config branch that creates it actually ran.
     */
    public static GuiBridge gbDriveExtended;
    /**
     * Shared by the Mk1 to Mk3, extended-crafting and replication assemblers, including those
     * built later in initAvaritia and initIC2. It is therefore created once, unconditionally, near
     * the start of onInitialization.
     */
    public static GuiBridge gbAdvMolecularAssembler;

    /**
     * Block and item fields are assigned only when their config switch is on, and for mod-specific
     * content only when that integration is present. Otherwise they remain null, so any reader
     * must allow for null.
     */
    public static AEBaseTileBlock blockDriveExtended;
    public static Block blockCraftingStorage;
    public static Block blockCraftingAcceleratorTier1;
    public static Block blockCraftingAcceleratorTier2;
    public static Block blockCobblestoneDuplicator;

    public static Block blockInterfaceMk1;
    public static Block blockInterfaceMk2;
    public static Block blockInterfaceMk3;

    /**
     * Assigned to BlockMolecularAssembler instances whose tile factories are
     * TileMolecularAssemblerMark1, Mark2 and Mark3 respectively, all sharing
     * gbAdvMolecularAssembler.
     */
    public static Block blockAdvMolecularAssemblerMk1;
    public static Block blockAdvMolecularAssemblerMk2;
    public static Block blockAdvMolecularAssemblerMk3;

    public static Block blockPatternProviderCrystalCharger;

    public static GuiBridge gbClusterUnpacker;
    public static GuiBridge gbPatternTerminalExtCrafting;
    public static GuiBridge gbCraftingTerminalExtCrafting;

    public static Block blockPatternProviderSingularityCompressor;
    public static Block blockClusterUnpacker;
    public static Block blockMolecularAssemblerExtCrafting;
    public static Block blockAdvMolecularAssemblerExtCrafting;
    public static Item partPatternTerminalExtCrafting;
    public static Item partCraftingTerminalExtCrafting;
    public static Item itemCraftingPatternExtCrafting;

    public static GuiBridge gbMagicalAssembler;
    public static GuiBridge gbPatternTerminalMagical;

    public static Block blockPatternProviderTerrasteel;
    public static Block blockPatternProviderPureDaisy;
    public static Block blockMagicalAssemblerApothecary;
    public static Block blockMagicalAssemblerRunicAltar;
    public static Block blockMagicalAssemblerManaInfusion;
    public static Block blockMagicalAssemblerElvenTrade;
    public static Item partPatternTerminalMagical;
    public static Item itemCraftingPatternMagical;


    public static Block blockPatternProviderDraconicAwakener;

    public static GuiBridge gbReplicationAssembler;
    public static GuiBridge gbPatternTerminalReplication;

    public static Block blockReplicationAssembler;
    public static Item partPatternTerminalReplication;
    public static Item itemCraftingPatternReplication;

    public static final String THAUMICENERGISTICS = "thaumicenergistics";

    public static GuiBridge gbThaumicAssembler;
    public static GuiBridge gbPatternTerminalThaumic;

    public static Block blockThaumicAssembler;
    public static Block blockThaumicAlchemyAssembler;
    public static Item partPatternTerminalThaumic;
    public static Item itemCraftingPatternThaumic;



    @Override
    @Optional.Method(modid = MODID)
    public void onInitialization(ContentManager contentManager, FMLInitializationEvent event) {
        // With the whole integration switched off, nothing below runs. No packet type, GuiBridge,
        // block or item is registered, and every static field keeps its default.
        if (!ContentAE2Config.ENABLED) return;

        // Adds PT_PACKET_PATSLOT as a new PacketTypes constant carrying
        // PacketSlotCraftingTerminal. registerPacket then rebuilds AE2's cached lookup when that
        // is possible.
        registerPacket("PT_PACKET_PATSLOT", PacketSlotCraftingTerminal.class);
        // Created before any assembler branch because the Mk1 to Mk3, extended-crafting and
        // replication blocks all receive this bridge in their constructors. Creating it inside one
        // of those branches would leave it null for the others.
        gbAdvMolecularAssembler = registerGuiBridge("GB_ADVMOLEASS", ContainerAdvMolecularAssembler.class, TileAdvMolecularAssembler.class, GuiHostType.WORLD, SecurityPermissions.BUILD);

        if (ContentAE2Config.ENABLE_blockDriveExtended) {
            // The extended drive gets its own bridge, with TileDriveExtended as host and BUILD as
            // the required permission.
            gbDriveExtended = registerGuiBridge("GB_DRIVE_EXTENDED", ContainerDriveExtended.class, TileDriveExtended.class, GuiHostType.WORLD, SecurityPermissions.BUILD);
            blockDriveExtended = new BlockDriveExtended("blockDriveExtended");
            // Unlike the other blocks, this one is registered straight through GameRegistry, using
            // the block's own item-block class. Its tile entity is registered under the same name,
            // blockDriveExtended.
            GameRegistry.registerBlock(blockDriveExtended, blockDriveExtended.getItemBlockClass(), "blockDriveExtended");
            GameRegistry.registerTileEntity(TileDriveExtended.class, "blockDriveExtended");
        }

        if (ContentAE2Config.ENABLE_blockCraftingStorage) {
            // The three BlockCraftingCPU blocks differ only in the name string, the two integer
            // arguments and the tile class passed in. Storage uses 4 and 1.
            blockCraftingStorage = new BlockCraftingCPU("blockCraftingStorage", 4, 1, TileCraftingStorage.class);
            this.registerBlock("blockCraftingStorage", blockCraftingStorage, ItemBlockCraftingCPU.class, TileCraftingStorage.class);
        }
        if (ContentAE2Config.ENABLE_blockCraftingAccelerator) {
            // Tier 1 passes 4 and 1 like the storage block. Tier 2 passes 3 and 5. Both tiers hand
            // the block the same name string but are registered under distinct names with separate
            // item-block and tile classes.
            blockCraftingAcceleratorTier1 = new BlockCraftingCPU("blockCraftingAccelerator", 4, 1, TileCraftingAcceleratorTier1.class);
            this.registerBlock("blockCraftingAcceleratorTier1", blockCraftingAcceleratorTier1, ItemBlockCraftingAcceleratorTier1.class, TileCraftingAcceleratorTier1.class);
            blockCraftingAcceleratorTier2 = new BlockCraftingCPU("blockCraftingAccelerator", 3, 5, TileCraftingAcceleratorTier2.class);
            this.registerBlock("blockCraftingAcceleratorTier2", blockCraftingAcceleratorTier2, ItemBlockCraftingAcceleratorTier2.class, TileCraftingAcceleratorTier2.class);
        }
        if (ContentAE2Config.ENABLE_blockCobblestoneDuplicator) {
            // No GuiBridge is passed here. The only GUI wiring for this block in this class is the
            // GuiIDCobblestoneDuplicator branch of getClientGui and getServerContainer.
            blockCobblestoneDuplicator = new BlockCobblestoneDuplicator();
            this.registerBlock("blockCobblestoneDuplicator", blockCobblestoneDuplicator, TileCobblestoneDuplicator.class);
        }

        if (ContentAE2Config.ENABLE_blockAdvMolecularAssemblerMk1) {
            // Each assembler tier is built from a constructor reference that creates its tile,
            // plus the shared gbAdvMolecularAssembler bridge, which is already set at this point.
            blockAdvMolecularAssemblerMk1 = new BlockMolecularAssembler("blockAdvMolecularAssemblerMk1", TileMolecularAssemblerMark1::new, gbAdvMolecularAssembler);
            this.registerBlock("blockAdvMolecularAssemblerMk1", blockAdvMolecularAssemblerMk1, TileMolecularAssemblerMark1.class);
        }
        if (ContentAE2Config.ENABLE_blockAdvMolecularAssemblerMk2) {
            blockAdvMolecularAssemblerMk2 = new BlockMolecularAssembler("blockAdvMolecularAssemblerMk2", TileMolecularAssemblerMark2::new, gbAdvMolecularAssembler);
            this.registerBlock("blockAdvMolecularAssemblerMk2", blockAdvMolecularAssemblerMk2, TileMolecularAssemblerMark2.class);
        }
        if (ContentAE2Config.ENABLE_blockAdvMolecularAssemblerMk3) {
            blockAdvMolecularAssemblerMk3 = new BlockMolecularAssembler("blockAdvMolecularAssemblerMk3", TileMolecularAssemblerMark3::new, gbAdvMolecularAssembler);
            this.registerBlock("blockAdvMolecularAssemblerMk3", blockAdvMolecularAssemblerMk3, TileMolecularAssemblerMark3.class);
        }

        if (ContentAE2Config.ENABLE_blockPatternProviderCrystalCharger) {
            // Pattern providers take only a name and a tile factory, so no bridge has to be
            // registered before them.
            blockPatternProviderCrystalCharger = new BlockPatternProvider("blockPatternProviderCrystalCharger", TilePatternProviderCrystalCharger::new);
            this.registerBlock("blockPatternProviderCrystalCharger", blockPatternProviderCrystalCharger, TilePatternProviderCrystalCharger.class);
        }

        // Each mod-specific init runs only when ContentManager reports that integration. The
        // called methods carry @Optional.Method, so they are stripped when the matching mod is
        // absent.
        if (contentManager.isIntegrationPresent("Avaritia")) initAvaritia();
        if (contentManager.isIntegrationPresent("Botania")) initBotania();
        if (contentManager.isIntegrationPresent("DraconicEvolution")) initDraconicEvolution();
        if (contentManager.isIntegrationPresent("IC2")) initIC2();

        // Thaumic content needs both conditions: the outer check covers the Thaumcraft
        // integration, and the inner isLoaded check covers the Thaumic Energistics mod itself.
        if (contentManager.isIntegrationPresent("Thaumcraft")) {
            if (contentManager.isLoaded(THAUMICENERGISTICS)) initThaumcraftThaumicEnergistics();
        }

    }

    /**
     * Depends on onInitialization having already set gbAdvMolecularAssembler, because both
     * extended-crafting assemblers below are constructed with it.
     */
    @Optional.Method(modid = "Avaritia")
    private void initAvaritia() {
        if (ContentAE2Config.ENABLE_blockPatternProviderSingularityCompressor) {
            // BlockPatternProviderModel is used here instead of BlockPatternProvider. The
            // constructor arguments take the same shape: a name and a tile factory.
            blockPatternProviderSingularityCompressor = new BlockPatternProviderModel("blockPatternProviderSingularityCompressor", TilePatternProviderSingularityCompressor::new);
            this.registerBlock("blockPatternProviderSingularityCompressor", blockPatternProviderSingularityCompressor, TilePatternProviderSingularityCompressor.class);
        }

        if (ContentAE2Config.ENABLE_blockClusterUnpacker) {
            // The cluster unpacker's bridge is created inside the same branch as the block,
            // because the block constructor takes it directly.
            gbClusterUnpacker = registerGuiBridge("GB_CLUSTER_UNP", ContainerClusterUnpacker.class, TileClusterUnpacker.class, GuiHostType.WORLD, SecurityPermissions.BUILD);
            blockClusterUnpacker = new BlockClusterUnpacker(gbClusterUnpacker);
            this.registerBlock("blockClusterUnpacker", blockClusterUnpacker, TileClusterUnpacker.class);
        }

        if (ContentAE2Config.ENABLE_blockMolecularAssemblerExtCrafting) {
            // The basic and advanced extended-crafting assemblers differ only in name and tile
            // factory. Both reuse the shared molecular-assembler bridge.
            blockMolecularAssemblerExtCrafting = new BlockMolecularAssembler("blockMolecularAssemblerExtCrafting", TileMolecularAssemblerExtCrafting::new, gbAdvMolecularAssembler);
            this.registerBlock("blockMolecularAssemblerExtCrafting", blockMolecularAssemblerExtCrafting, TileMolecularAssemblerExtCrafting.class);
        }
        if (ContentAE2Config.ENABLE_blockAdvMolecularAssemblerExtCrafting) {
            blockAdvMolecularAssemblerExtCrafting = new BlockMolecularAssembler("blockAdvMolecularAssemblerExtCrafting", TileAdvMolecularAssemblerExtCrafting::new, gbAdvMolecularAssembler);
            this.registerBlock("blockAdvMolecularAssemblerExtCrafting", blockAdvMolecularAssemblerExtCrafting, TileAdvMolecularAssemblerExtCrafting.class);
        }

        if (ContentAE2Config.ENABLE_partPatternTerminalExtCrafting) {
            // Terminal bridges require SecurityPermissions.CRAFT, while the assembler, drive and
            // unpacker bridges require BUILD. The GUI host is the part class rather than a tile.
            gbPatternTerminalExtCrafting = registerGuiBridge("GB_PPT_ExtCrafting", ContainerPatternTerminalExtCrafting.class, PartPatternTerminalExtCrafting.class, GuiHostType.WORLD, SecurityPermissions.CRAFT);
            // ItemPartME receives a constructor reference for the part it places, so each terminal
            // item creates its own part type.
            partPatternTerminalExtCrafting = new ItemPartME("partPatternTerminalExtCrafting", PartPatternTerminalExtCrafting::new);
            this.registerItem("partPatternTerminalExtCrafting", partPatternTerminalExtCrafting);
        }

        if (ContentAE2Config.ENABLE_partCraftingTerminalExtCrafting) {
            // Separate bridge and part item for the ExtCrafting crafting terminal. It follows the
            // same CRAFT-permission pattern as the pattern terminal above.
            gbCraftingTerminalExtCrafting = registerGuiBridge("GB_PCT_ExtCrafting", ContainerCraftingTerminalExtCrafting.class, PartCraftingTerminalExtCrafting.class, GuiHostType.WORLD, SecurityPermissions.CRAFT);
            partCraftingTerminalExtCrafting = new ItemPartME("partCraftingTerminalExtCrafting", PartCraftingTerminalExtCrafting::new);
            this.registerItem("partCraftingTerminalExtCrafting", partCraftingTerminalExtCrafting);
        }

        if (ContentAE2Config.ENABLE_itemCraftingPatternExtCrafting) {
            itemCraftingPatternExtCrafting = new ItemCraftingPatternExtCrafting();
            this.registerItem("itemCraftingPatternExtCrafting", itemCraftingPatternExtCrafting);
        }
    }

    @Optional.Method(modid = "Botania")
    private void initBotania() {
        // The shared magical bridge is created if any of the four magical assemblers is enabled.
        // It is then non-null whenever one of the constructors below receives it. With all four
        // disabled it stays null, and nothing uses it.
        if (ContentAE2Config.ENABLE_blockMagicalAssemblerApothecary || ContentAE2Config.ENABLE_blockMagicalAssemblerRunicAltar || ContentAE2Config.ENABLE_blockMagicalAssemblerManaInfusion || ContentAE2Config.ENABLE_blockMagicalAssemblerElvenTrade) {
            gbMagicalAssembler = registerGuiBridge("GB_MAGMOLEASS", ContainerMagicalAssembler.class, TileMagicalAssembler.class, GuiHostType.WORLD, SecurityPermissions.BUILD);
        }

        if (ContentAE2Config.ENABLE_blockPatternProviderTerrasteel) {
            // Both Botania pattern providers use BlockPatternProviderModel and take no bridge.
            blockPatternProviderTerrasteel = new BlockPatternProviderModel("blockPatternProviderTerrasteel", TilePatternProviderTerrasteel::new);
            this.registerBlock("blockPatternProviderTerrasteel", blockPatternProviderTerrasteel, TilePatternProviderTerrasteel.class);
        }
        if (ContentAE2Config.ENABLE_blockPatternProviderPureDaisy) {
            blockPatternProviderPureDaisy = new BlockPatternProviderModel("blockPatternProviderPureDaisy", TilePatternProviderPureDaisy::new);
            this.registerBlock("blockPatternProviderPureDaisy", blockPatternProviderPureDaisy, TilePatternProviderPureDaisy.class);
        }

        if(ContentAE2Config.ENABLE_blockMagicalAssemblerApothecary) {
            // The first boolean is true for RunicAltar and ManaInfusion and false for Apothecary
            // and ElvenTrade. The second is false for all four. Every magical assembler shares
            // gbMagicalAssembler.
            blockMagicalAssemblerApothecary = new BlockMagicalAssembler("blockMagicalAssemblerApothecary", false, false, TileMagicalAssemblerApothecary::new, gbMagicalAssembler);
            this.registerBlock("blockMagicalAssemblerApothecary", blockMagicalAssemblerApothecary, TileMagicalAssemblerApothecary.class);
        }
        if(ContentAE2Config.ENABLE_blockMagicalAssemblerRunicAltar) {
            blockMagicalAssemblerRunicAltar = new BlockMagicalAssembler("blockMagicalAssemblerRunicAltar", true, false, TileMagicalAssemblerRunicAltar::new, gbMagicalAssembler);
            this.registerBlock("blockMagicalAssemblerRunicAltar", blockMagicalAssemblerRunicAltar, TileMagicalAssemblerRunicAltar.class);
        }
        if(ContentAE2Config.ENABLE_blockMagicalAssemblerManaInfusion) {
            blockMagicalAssemblerManaInfusion = new BlockMagicalAssembler("blockMagicalAssemblerManaInfusion", true, false, TileMagicalAssemblerManaInfusion::new, gbMagicalAssembler);
            this.registerBlock("blockMagicalAssemblerManaInfusion", blockMagicalAssemblerManaInfusion, TileMagicalAssemblerManaInfusion.class);
        }
        if(ContentAE2Config.ENABLE_blockMagicalAssemblerElvenTrade) {
            blockMagicalAssemblerElvenTrade = new BlockMagicalAssembler("blockMagicalAssemblerElvenTrade", false, false, TileMagicalAssemblerElvenTrade::new, gbMagicalAssembler);
            this.registerBlock("blockMagicalAssemblerElvenTrade", blockMagicalAssemblerElvenTrade, TileMagicalAssemblerElvenTrade.class);
        }

        if(ContentAE2Config.ENABLE_partPatternTerminalMagical) {
            // Magical pattern terminal: its own bridge with CRAFT permission, its part item, and a
            // separately switchable pattern item below.
            gbPatternTerminalMagical = registerGuiBridge("GB_PPT_Magical", ContainerPatternTerminalMagical.class, PartPatternTerminalMagical.class, GuiHostType.WORLD, SecurityPermissions.CRAFT);
            partPatternTerminalMagical = new ItemPartME("partPatternTerminalMagical", PartPatternTerminalMagical::new);
            this.registerItem("partPatternTerminalMagical", partPatternTerminalMagical);
        }
        if(ContentAE2Config.ENABLE_itemCraftingPatternMagical) {
            itemCraftingPatternMagical = new ItemCraftingPatternMagical();
            this.registerItem("itemCraftingPatternMagical", itemCraftingPatternMagical);
        }
    }

    @Optional.Method(modid = "DraconicEvolution")
    private void initDraconicEvolution() {
        // Only the Draconic awakener pattern provider is added for this integration. It needs no
        // bridge.
        if (ContentAE2Config.ENABLE_blockPatternProviderDraconicAwakener) {
            blockPatternProviderDraconicAwakener = new BlockPatternProviderModel("blockPatternProviderDraconicAwakener", TilePatternProviderDraconicAwakener::new);
            this.registerBlock("blockPatternProviderDraconicAwakener", blockPatternProviderDraconicAwakener, TilePatternProviderDraconicAwakener.class);
        }
    }

    @Optional.Method(modid = "IC2")
    private void initIC2() {
        if (ContentAE2Config.ENABLE_blockReplicationAssembler) {
            // The replication assembler reuses gbAdvMolecularAssembler from onInitialization, as
            // the other molecular assemblers do, rather than getting a bridge of its own.
            blockReplicationAssembler = new BlockMolecularAssembler("blockReplicationAssembler", TileReplicationAssembler::new, gbAdvMolecularAssembler);
            this.registerBlock("blockReplicationAssembler", blockReplicationAssembler, TileReplicationAssembler.class);
        }

        if (ContentAE2Config.ENABLE_partPatternTerminalReplication) {
            // The replication terminal and pattern item follow the same bridge, part item and
            // pattern item sequence as the ExtCrafting and magical sets.
            gbPatternTerminalReplication = registerGuiBridge("GB_PPT_Replication", ContainerPatternTerminalReplication.class, PartPatternTerminalReplication.class, GuiHostType.WORLD, SecurityPermissions.CRAFT);
            partPatternTerminalReplication = new ItemPartME("partPatternTerminalReplication", PartPatternTerminalReplication::new);
            this.registerItem("partPatternTerminalReplication", partPatternTerminalReplication);
        }
        if (ContentAE2Config.ENABLE_itemCraftingPatternReplication) {
            itemCraftingPatternReplication = new ItemCraftingPatternReplication();
            this.registerItem("itemCraftingPatternReplication", itemCraftingPatternReplication);
        }
    }

    /**
     * This method is guarded by the Thaumcraft annotation, while the method it calls is guarded by
     * the Thaumic Energistics one. Each mod's absence strips a different layer, and the caller's
     * isLoaded check keeps the inner call from running when the addon is missing.
     */
    @Optional.Method(modid = "Thaumcraft")
    private void initThaumcraftThaumicEnergistics() {
        initThaumicEnergisticsContent();
    }

    @Deprecated
    @Optional.Method(modid = THAUMICENERGISTICS)
    private void initThaumicEnergisticsContent() {
        // Same pattern as the magical bridge: created when either thaumic assembler is enabled,
        // since both constructors below receive gbThaumicAssembler.
        if (ContentAE2Config.ENABLE_blockThaumicAssembler || ContentAE2Config.ENABLE_blockThaumicAlchemyAssembler) {
            gbThaumicAssembler = registerGuiBridge("GB_THAUMICASS", ContainerThaumicAssembler.class, TileThaumicAssembler.class, GuiHostType.WORLD, SecurityPermissions.BUILD);
        }

        if (ContentAE2Config.ENABLE_blockThaumicAssembler) {
            // Unlike the other molecular assemblers, this one passes an explicit Material and the
            // thaumic bridge instead of gbAdvMolecularAssembler.
            blockThaumicAssembler = new BlockMolecularAssembler(Material.field_151573_f, "blockThaumicAssembler", TileThaumicAssembler::new, gbThaumicAssembler);
            this.registerBlock("blockThaumicAssembler", blockThaumicAssembler, TileThaumicAssembler.class);
        }

        if (ContentAE2Config.ENABLE_blockThaumicAlchemyAssembler) {
            // The alchemy block takes no tile factory. TileThaumicAlchemyAssembler appears only at
            // registration.
            blockThaumicAlchemyAssembler = new BlockThaumicAlchemyAssembler(Material.field_151573_f, "blockThaumicAlchemyAssembler", gbThaumicAssembler);
            this.registerBlock("blockThaumicAlchemyAssembler", blockThaumicAlchemyAssembler, TileThaumicAlchemyAssembler.class);
        }

        if (ContentAE2Config.ENABLE_partPatternTerminalThaumic) {
            // The thaumic pattern terminal follows the same bridge, part item and pattern item
            // sequence as the other terminal sets, with CRAFT permission.
            gbPatternTerminalThaumic = registerGuiBridge("GB_PPT_Thaumic", ContainerPatternTerminalThaumic.class, PartPatternTerminalThaumic.class, GuiHostType.WORLD, SecurityPermissions.CRAFT);
            partPatternTerminalThaumic = new ItemPartME("partPatternTerminalThaumic", PartPatternTerminalThaumic::new);
            this.registerItem("partPatternTerminalThaumic", partPatternTerminalThaumic);
        }

        if (ContentAE2Config.ENABLE_itemCraftingPatternThaumic) {
            itemCraftingPatternThaumic = new ItemCraftingPatternThaumic();
            this.registerItem("itemCraftingPatternThaumic", itemCraftingPatternThaumic);
        }
    }

    @Override
    public BasicPartedConfigPart<IntermediaryCompound> getConfiguration() {
        // Returns a fresh ContentAE2Config on every call rather than a cached instance.
        return new ContentAE2Config();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Object getClientGui(int ID, EntityPlayer player, World world, TileEntity tileEntity, int x, int y, int z) {
        // The instanceof test also guards the cast, so a matching ID on a different tile yields
        // null rather than a ClassCastException. Any other ID also returns null.
        if (ID == GuiIDCobblestoneDuplicator && tileEntity instanceof TileCobblestoneDuplicator) {
            return new GuiCobblestoneDuplicator(player, (TileCobblestoneDuplicator)tileEntity);
        }
        return null;
    }

    @Override
    public Object getServerContainer(int ID, EntityPlayer player, World world, TileEntity tileEntity, int x, int y, int z) {
        // Uses the same condition as getClientGui, so the server container and the client GUI are
        // created for the same ID and tile type.
        if (ID == GuiIDCobblestoneDuplicator && tileEntity instanceof TileCobblestoneDuplicator) {
            return new ContainerCobblestoneDuplicator(player, (TileCobblestoneDuplicator)tileEntity);
        }
        return null;
    }


    @Override
    @SideOnly(Side.CLIENT)
    public IProxy createClientProxy(ContentManager manager) {
        // Client-only, through @SideOnly. The dedicated server never loads this method or
        // ContentAE2ProxyClient.
        return new ContentAE2ProxyClient();
    }

    private GuiBridge registerGuiBridge(String name, Class<?> containerClass, Class<?> hostClass, GuiHostType guiHostType, SecurityPermissions securityPermissions) {
        // EnumHelper.addEnum appends a new GuiBridge constant called name, invoking the enum
        // constructor matching paramsGuiBridge with these four arguments in that order. The
        // returned constant is what callers store in the static fields and pass to blocks.
        return EnumHelper.addEnum(GuiBridge.class, name, paramsGuiBridge, new Object[] {containerClass, hostClass, guiHostType, securityPermissions});
    }

    private void registerPacket(String name, Class<?> packetClass) {
        // Works like registerGuiBridge, on AE2's packet-type enum, with the packet class as the
        // only constructor argument; the new constant is not returned. The rebuild that follows
        // happens only when PacketTypes implements IRebuildableCache. The cast goes through Object
        // so it is checked at run time after that test has passed, and rebuildCache is called on
        // the existing PACKET_CLICK constant.
        EnumHelper.addEnum(AppEngPacketHandlerBase.PacketTypes.class, name, paramsPacketTypes, new Object[] {packetClass});
        // the packet type lookup is cached, so it has to be rebuilt after adding a new enum constant
        if (IRebuildableCache.class.isAssignableFrom(AppEngPacketHandlerBase.PacketTypes.class))
            ((IRebuildableCache)(Object)AppEngPacketHandlerBase.PacketTypes.PACKET_CLICK).rebuildCache();
    }

}
