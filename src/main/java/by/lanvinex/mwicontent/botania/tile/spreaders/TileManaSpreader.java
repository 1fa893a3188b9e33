/*
 * Shared base for the tiered spreaders: each subclass supplies BurstProperties, and getBurst turns
 * them into a mana burst entity after letting the lens in slot 0 adjust them. Wanding without
 * sneaking sends the spreader's saved NBT and current mana to that player and plays a ding.
 */
package by.lanvinex.mwicontent.botania.tile.spreaders;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

import vazkii.botania.api.mana.BurstProperties;
import vazkii.botania.api.mana.ILensEffect;
import vazkii.botania.common.block.tile.mana.TileSpreader;
import vazkii.botania.common.entity.EntityManaBurst;

public abstract class TileManaSpreader extends TileSpreader {

  /**
   * Package-private shadow of TileSpreader's mana, which is not visible here; never written, so
   * the wand sends getCurrentMana() instead.
   */
  int mana;

  public abstract BurstProperties getBurstProperties();

  /**
   * Lens effects run before the mana check, so a lens that raises maxMana also raises the mana
   * needed. A real burst needs getCurrentMana() of at least maxMana, so 800 stored against 1000
   * returns null, while fake bursts skip the check.
   */
  public EntityManaBurst getBurst(boolean fake) {
    EntityManaBurst entityBurst = new EntityManaBurst(this, fake);
    BurstProperties burstProps = this.getBurstProperties();
    ItemStack lens = this.func_70301_a(0);
    if (lens != null && lens.func_77973_b() instanceof ILensEffect) {
      ((ILensEffect) lens.func_77973_b()).apply(lens, burstProps);
    }

    entityBurst.setSourceLens(lens);
    if (this.getCurrentMana() < burstProps.maxMana && !fake) {
      return null;
    } else {
      entityBurst.setColor(burstProps.color);
      entityBurst.setMana(burstProps.maxMana);
      entityBurst.setStartingMana(burstProps.maxMana);
      entityBurst.setMinManaLoss(burstProps.ticksBeforeManaLoss);
      entityBurst.setManaLossPerTick(burstProps.manaLossPerTick);
      entityBurst.setGravity(burstProps.gravity);
      // Scales the burst's starting velocity; the tiers pass 2.0, which doubles it.
      entityBurst.setMotion(
          entityBurst.field_70159_w * (double) burstProps.motionModifier,
          entityBurst.field_70181_x * (double) burstProps.motionModifier,
          entityBurst.field_70179_y * (double) burstProps.motionModifier);
      return entityBurst;
    }
  }

  public void onWanded(EntityPlayer player, ItemStack wand) {
    if (player != null && !player.func_70093_af()) {
      // Only the server builds the packet and sends it to the wanding player alone; the sound call
      // below runs on both sides.
      if (!this.field_145850_b.field_72995_K) {
        NBTTagCompound nbttagcompound = new NBTTagCompound();
        this.writeCustomNBT(nbttagcompound);
        nbttagcompound.func_74768_a("knownMana", this.getCurrentMana());
        if (player instanceof EntityPlayerMP) {
          ((EntityPlayerMP) player).field_71135_a.func_147359_a(new S35PacketUpdateTileEntity(
              this.field_145851_c,
              this.field_145848_d,
              this.field_145849_e,
              -999,
              nbttagcompound));
        }
      }

      this.field_145850_b.func_72956_a(player, "botania:ding", 0.1F, 1.0F);
    }
  }
}
