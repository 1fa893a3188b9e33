/*
 * Client screen for the matter generator, reading all of its state from the tile held as
 * container.base. The foreground shows localized progress text, the scrap amplifier amount while
 * it is positive, and a fluid tooltip over the tank area. The background draws the tank gauge: a
 * frame, fluid icons tiled up to the scaled level, then an overlay. The logo is drawn after the
 * rest of the screen.
 */
package by.lanvinex.mwicontent.ic2.gui;

import by.lanvinex.mwicontent.ae2.client.gui.GuiMwIntegrationLogo;
import by.lanvinex.mwicontent.ic2.inventory.ContainerMatterGenerator;
import by.lanvinex.mwicontent.ic2.tile.TileMatterGenerator;

import ic2.core.GuiIC2;
import ic2.core.util.DrawUtil;
import ic2.core.util.GuiTooltipHelper;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraftforge.fluids.FluidStack;

public class GuiMatterGenerator extends GuiIC2 {
   public ContainerMatterGenerator container;
   public String progressLabel;
   public String amplifierLabel;

   public GuiMatterGenerator(EntityPlayer entityPlayer, TileMatterGenerator tile) {
      this(new ContainerMatterGenerator(entityPlayer, tile));
      // The GUI size is set after the delegating constructor.
      field_146999_f = 194;
      field_147000_g = 179;
   }
   @Override
   public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
      super.func_73863_a(mouseX, mouseY, partialTicks);
      GuiMwIntegrationLogo.drawLogoMwIntegration(this, -1, -65);
   }

   public GuiMatterGenerator(ContainerMatterGenerator container) {
      super(container);
      this.container = container;
      progressLabel = StatCollector.func_74838_a("ic2.Matter.gui.info.progress");
      amplifierLabel = StatCollector.func_74838_a("ic2.Matter.gui.info.amplifier");
   }

   @Override
   protected void func_146979_b(int mouseX, int mouseY) {
      field_146289_q.func_78276_b(progressLabel, 8, 22, 4210752);
      field_146289_q.func_78276_b(container.base.getProgressAsString(), 18, 31, 4210752);
      // The amplifier label and value appear only while scrap is above zero.
      if (container.base.scrap > 0) {
         field_146289_q.func_78276_b(amplifierLabel, 8, 46, 4210752);
         field_146289_q.func_78276_b("" + container.base.scrap, 8, 58, 4210752);
      }

      super.func_146979_b(mouseX, mouseY);
      FluidStack fluidstack = container.base.getFluidStackfromTank();
      if (fluidstack != null) {
         String tooltip = fluidstack.getFluid().getName() + ": " + fluidstack.amount + StatCollector.func_74838_a("ic2.generic.text.mb");
         // The mouse position is made relative to the GUI's corner, so the tooltip area from
         // (118,37) to (130,85) covers the gauge drawn at (118,38), 12 by 47 pixels.
         GuiTooltipHelper.drawAreaTooltip(mouseX - field_147003_i, mouseY - field_147009_r, tooltip, 118, 37, 130, 85);
      }

   }

   @Override
   protected void func_146976_a(float partialTicks, int x, int y) {
      super.func_146976_a(partialTicks, x, y);
      if (container.base.getTankAmount() > 0) {
         IIcon fluidIcon = container.base.getFluidTank().getFluid().getFluid().getIcon();
         if (fluidIcon != null) {
            // The tank frame, 20 by 55, is taken from texture position (194,12).
            func_73729_b(xoffset + 114, yoffset + 34, 194, 12, 20, 55);
            field_146297_k.field_71446_o.func_110577_a(TextureMap.field_110575_b);
            // The fluid is filled from the bottom of a 47-pixel gauge; a level of 23 starts at y
            // offset 38+47-23 = 62.
            int liquidHeight = container.base.gaugeLiquidScaled(47);
            DrawUtil.drawRepeated(fluidIcon, xoffset + 118, yoffset + 38 + 47 - liquidHeight, 12.0D, liquidHeight, field_73735_i);
            // The GUI texture is bound again after the block atlas so the 12 by 47 overlay from
            // (194,67) is drawn over the fluid.
            field_146297_k.field_71446_o.func_110577_a(getResourceLocation());
            func_73729_b(xoffset + 118, yoffset + 38, 194, 67, 12, 47);
         }
      }

   }

   public String getName() {
      return null;
   }

   public ResourceLocation getResourceLocation() {
      return new ResourceLocation("mwi", "textures/gui/ic2/GUIMatter.png");
   }
}
