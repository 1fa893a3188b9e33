/*
 * Registers extra blocks, items and tile entities alongside Draconic Evolution, and answers
 * config, GUI and client-proxy requests for them. onInitialization checks the master switch,
 * records whether ThermalFoundation and Thaumcraft are loaded, registers the auto-killer content
 * when its switch is on, and calls initIC2 when the IC2 integration is present.
 * onPostInitialization then looks up the experience fluid. The auto-killer GUI id links
 * getServerContainer and getClientGui, and a static helper adds Thaumcraft mob drops to a caller's
 * drop list.
 */
package by.lanvinex.mwicontent.draconicevolution;

import by.lanvinex.basicfml.collections.GDXArray;
import by.lanvinex.basicfml.configv2.BasicPartedConfigPart;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.basicfml.util.IProxy;
import by.lanvinex.mwicontent.draconicevolution.block.BlockAutoKiller;
import by.lanvinex.mwicontent.draconicevolution.block.BlockAutoKillerSpawner;
import by.lanvinex.mwicontent.draconicevolution.block.BlockEnergyTransceiver;
import by.lanvinex.mwicontent.draconicevolution.gui.GuiAutoKiller;
import by.lanvinex.mwicontent.draconicevolution.item.ItemBlockEnergyTransceiver;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAdvEnergyRelay;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAdvEnergyTransceiver;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAdvEnergyTransceiverWireless;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAutoKiller;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAutoKillerSpawner;
import by.lanvinex.mwicontent.draconicevolution.util.FluidTankExperience;
import by.lanvinex.mwintegration.common.ContentManager;
import by.lanvinex.mwintegration.common.integrations.ContentIntegration;
import by.lanvinex.mwintegration.common.integrations.IntegrationConfig;
import by.lanvinex.mwintegration.common.integrations.IntegrationGuiHandler;
import by.lanvinex.mwintegration.common.integrations.IntegrationProxy;
import by.lanvinex.mwintegration.common.utils.UtilsMWI;
import by.lanvinex.mwicontent.draconicevolution.inventory.ContainerAutoKiller;

import cpw.mods.fml.common.Optional;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;

import ru.justagod.cutter.invoke.Invoke;

import thaumcraft.common.config.ConfigItems;
import thaumcraft.common.entities.monster.EntityEldritchCrab;
import thaumcraft.common.entities.monster.EntityInhabitedZombie;
import thaumcraft.common.entities.monster.boss.EntityEldritchGolem;

public class ContentDraconicEvolution extends ContentIntegration implements IntegrationConfig, IntegrationGuiHandler,
    IntegrationProxy {

  public static final String MODID = "DraconicEvolution";

  /**
   * Both getServerContainer and getClientGui compare against this id, so it must be the same on
   * both sides; any other id gets null from both.
   */
  public static final int GuiIDAutoKiller = 1025;

  public static final GDXArray<ItemStack> ITEM_BUFFER = new GDXArray(true, false, 54);

  /**
   * Stays false unless onInitialization runs with the integration enabled, because the disabled
   * path returns before setting either flag.
   */
  public static boolean isThermalFoundationLoaded = false;

  public static boolean isThaumcraftLoaded = false;

  /**
   * Assigned only when their config switches are on; otherwise they stay null, so readers must
   * check before use.
   */
  public static Block blockAutoKiller;
  public static Block blockAutoKillerSpawner;
  public static Item itemInfinitySpawnerCore;
  public static Block blockEnergyTransceiver;

  /**
   * FML's Optional.Method strips this method when Draconic Evolution is not loaded.
   */
  @Override
  @Optional.Method(modid = MODID)
  public void onInitialization(ContentManager contentManager, FMLInitializationEvent event) {
    // A disabled config skips everything below, including the IC2 step.
    if (!ContentDraconicEvolutionConfig.ENABLED) {
      return;
    }

    isThermalFoundationLoaded = contentManager.isLoaded("ThermalFoundation");
    isThaumcraftLoaded = contentManager.isLoaded("Thaumcraft");

    if (ContentDraconicEvolutionConfig.ENABLE_blockAutoKillerStuff) {

      // server-only hook; its body is stripped from this build
      Invoke.server(() -> {});

      blockAutoKiller = new BlockAutoKiller();
      registerBlock("blockAutoKiller", blockAutoKiller, TileAutoKiller.class);

      blockAutoKillerSpawner = new BlockAutoKillerSpawner();
      registerBlock("blockAutoKillerSpawner", blockAutoKillerSpawner, TileAutoKillerSpawner.class);

      // The core is a plain Item with only a name, a texture path and the shared creative tab set.
      itemInfinitySpawnerCore = new Item().func_77655_b("itemInfinitySpawnerCore");
      itemInfinitySpawnerCore.func_111206_d("mwi:draconicevolution/itemInfinitySpawnerCore");
      itemInfinitySpawnerCore.func_77637_a(ContentManager.tabMWIntegration);
      registerItem("itemInfinitySpawnerCore", itemInfinitySpawnerCore);
    }

    // The check keeps the call away when the IC2 integration is absent, since FML strips initIC2
    // without IC2 and calling a stripped method fails at run time.
    if (contentManager.isIntegrationPresent("IC2")) {
      initIC2();
    }
  }

  @Override
  @Optional.Method(modid = MODID)
  public void onPostInitialization(ContentManager contentManager, FMLPostInitializationEvent event) {
    if (!ContentDraconicEvolutionConfig.ENABLED) {
      return;
    }

    // Looked up after initialization so that a mod registering the xpjuice fluid has already done
    // so; if none has, getFluid yields null.
    FluidTankExperience.fluidXP = FluidRegistry.getFluid("xpjuice");
  }

  @Optional.Method(modid = "IC2")
  public void initIC2() {
    // Has its own switch, separate from the auto-killer one, and runs only through the IC2 check
    // in onInitialization.
    if (ContentDraconicEvolutionConfig.ENABLE_blockEnergyTransceiver) {
      blockEnergyTransceiver = new BlockEnergyTransceiver();
      GameRegistry.registerBlock(blockEnergyTransceiver, ItemBlockEnergyTransceiver.class, "blockEnergyTransceiver");
      // Saved worlds store these three tile ids, so changing them stops existing tiles from
      // loading.
      GameRegistry.registerTileEntity(TileAdvEnergyRelay.class, "blockEnergyTransceiver.taer");
      GameRegistry.registerTileEntity(TileAdvEnergyTransceiver.class, "blockEnergyTransceiver.taet");
      GameRegistry.registerTileEntity(TileAdvEnergyTransceiverWireless.class, "blockEnergyTransceiver.taetw");
    }
  }

  @Override
  public BasicPartedConfigPart<IntermediaryCompound> getConfiguration() {
    return new ContentDraconicEvolutionConfig();
  }

  @Override
  public Object getServerContainer(int ID, EntityPlayer player, World world, TileEntity tileEntity, int x, int y, int z) {
    // Both the id and the tile type must match; a different tile at the position yields null, so
    // no container opens.
    if (ID == GuiIDAutoKiller && tileEntity instanceof TileAutoKiller)
      return new ContainerAutoKiller(player, (TileAutoKiller) tileEntity);
    return null;
  }

  @Override
  @SideOnly(Side.CLIENT)
  public Object getClientGui(int ID, EntityPlayer player, World world, TileEntity tileEntity, int x, int y, int z) {
    // Mirrors getServerContainer, so client and server agree on when the auto-killer screen
    // exists.
    if (ID == GuiIDAutoKiller && tileEntity instanceof TileAutoKiller) {
      return new GuiAutoKiller(player, (TileAutoKiller) tileEntity);
    }

    return null;
  }

  @Override
  @SideOnly(Side.CLIENT)
  public IProxy createClientProxy(ContentManager contentManager) {
    return new ContentDraconicEvolutionProxyClient();
  }

  /**
   * Adds items to dropsCache instead of spawning them. The probability passed to
   * UtilsMWI.getRandom grows linearly with lootingModifier and is zero without looting.
   */
  @Optional.Method(modid = "Thaumcraft")
  public static void onLivingDropsThaumcraft(Entity entity, GDXArray<ItemStack> dropsCache, int lootingModifier) {
    if (entity instanceof EntityEldritchCrab || entity instanceof EntityInhabitedZombie) {
      // Crabs and inhabited zombies use 0.2 per looting level, so level 3 passes 0.6.
      if (UtilsMWI.getRandom(entity.field_70170_p.field_73012_v, 0.2 * lootingModifier)) {
        dropsCache.add(new ItemStack(Items.field_151079_bi, 1, 0));
      }
    } else if (entity instanceof EntityEldritchGolem) {
      // Golems use a tenth of that rate, so level 3 passes 0.06, for one eldritch object stack
      // with metadata 3.
      if (UtilsMWI.getRandom(entity.field_70170_p.field_73012_v, 0.02 * lootingModifier)) {
        dropsCache.add(new ItemStack(ConfigItems.itemEldritchObject, 1, 3));
      }
    }
  }
}
