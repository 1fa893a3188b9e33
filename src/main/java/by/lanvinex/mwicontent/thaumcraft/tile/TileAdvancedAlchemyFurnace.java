/*
 * Turns items into stored essentia using heat bought from the vis network. Each server update
 * cycle, func_145845_h drains ignis, aqua and perditio vis into the heat field. It then spends
 * heat to melt items from the single inventory slot into aspects, adding them to the AspectArray
 * that the IAspectContainer and IEssentiaTransport methods read and drain. Essentia only leaves:
 * the input methods refuse or return zero, while tubes may pull from any side. heat and aspects
 * are saved in NBT, and markToSync runs whenever an update or a removal changes them.
 */
package by.lanvinex.mwicontent.thaumcraft.tile;

import by.lanvinex.basicfml.inventory.Inventory;
import by.lanvinex.basicfml.tileentity.TileEntityInventory;
import by.lanvinex.mwicontent.thaumcraft.ContentThaumcraftConfig;
import by.lanvinex.mwicontent.thaumcraft.util.AspectArray;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import thaumcraft.api.ThaumcraftApiHelper;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.aspects.IAspectContainer;
import thaumcraft.api.aspects.IEssentiaTransport;
import thaumcraft.api.visnet.VisNetHandler;

public class TileAdvancedAlchemyFurnace extends TileEntityInventory<Inventory> implements IAspectContainer, IEssentiaTransport, ISidedInventory
{
  /**
   * Slot 0 is exposed to automation from every side.
   */
  private static final int[] ACCESSIBLE_SLOTS = new int[] { 0 };
  
  private AspectArray aspects = new AspectArray ();
  private int heat;
  /**
   * Counts updates since the last cycle; it is not saved, so it restarts at zero after loading.
   */
  private int tick;
  
  public TileAdvancedAlchemyFurnace ()
  {
    this.inventory = new Inventory (1);
  }
  
  @Override
  public void func_145841_b (final NBTTagCompound tag)
  {
    super.func_145841_b (tag);
    this.aspects.writeToNBT (tag);
    tag.func_74768_a ("heat", this.heat);
  }
  
  @Override
  public void func_145839_a (final NBTTagCompound tag)
  {
    super.func_145839_a (tag);
    this.aspects.readFromNBT (tag);
    this.heat = tag.func_74762_e ("heat");
  }
  
  public int getHeat ()
  {
    return this.heat;
  }
  
  @Override
  public void func_145845_h ()
  {
    // Server only, once a cycle: vis of ignis, aqua and perditio turns into heat, and heat burns
    // the slot's items into their aspects, one heat per point of essentia.
    if (this.field_145850_b.field_72995_K || ++this.tick < ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_TICKRATE) return;
    this.tick = 0;
    // Kept to tell whether heat changed this cycle, which decides the sync at the end.
    final int oldHeat = this.heat;
    // Vis is only drained while heat is below the cap. Each aspect's drained amount is scaled by
    // its modifier and the sum is truncated: 5 fire at 0.5 plus 3 entropy at 1.0 gives 5.5, which
    // adds 5 heat, cut down to MAX_HEAT.
    if (this.heat < ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_MAX_HEAT)
      this.heat = Math.min (ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_MAX_HEAT, this.heat + (int) (
          this.drainVis (Aspect.FIRE, ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_FIRE)
          + this.drainVis (Aspect.WATER, ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_WATER)
          + this.drainVis (Aspect.ENTROPY, ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_ENTROPY)));
    // One item a cycle; with constant processing, more while the heat spent this cycle stays
    // within the threshold.
    int spent = 0;
    ItemStack stack;
    AspectList tags;
    // An item is burned only if it has aspects, the heat covers their total and the store has room
    // for them. With heat 10 and items of 4 vis, the first burns (heat 6, spent 4). Without
    // constant processing the loop then stops; with a threshold of 10 a second burns (heat 2,
    // spent 8) and the third fails on heat.
    while ((stack = this.inventory.func_70301_a (0)) != null && (tags = ThaumcraftApiHelper.getObjectAspects (stack)) != null
        && tags.visSize () > 0 && this.heat >= tags.visSize ()
        && this.aspects.visSize () + tags.visSize () <= ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_MAX_VIS
        && (spent == 0 || ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_CONSTANT_PROCESSING
            && spent + tags.visSize () <= ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_CONSTANT_PROCESSING_HEAT_THRESHOLD))
    {
      this.aspects.add (tags);
      // Removes a single item from the slot, so a stack is burned one item at a time.
      this.inventory.func_70298_a (0, 1);
      this.heat -= tags.visSize ();
      spent += tags.visSize ();
    }
    // Heat can change even when nothing is burned, so either change triggers a sync.
    if (spent > 0 || this.heat != oldHeat) this.markToSync ();
  }
  
  /**
   * Heat from up to ADV_ALCHEMY_FURNACE_ASPECT_CONSUMPTION vis of this aspect.
   */
  private float drainVis (final Aspect aspect, final float modifier)
  {
    // VisNetHandler.drainVis returns the vis it drained at this block's position; multiplying by
    // the modifier converts it to heat, kept as a float until the caller truncates the sum.
    return VisNetHandler.drainVis (this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, aspect, ContentThaumcraftConfig.ADV_ALCHEMY_FURNACE_ASPECT_CONSUMPTION) * modifier;
  }
  
  @Override
  public AspectList getAspects ()
  {
    return this.aspects;
  }
  
  @Override
  public boolean takeFromContainer (final Aspect aspect, final int amount)
  {
    // All-or-nothing: a request larger than the stored amount removes nothing and returns false.
    if (this.aspects.getAmount (aspect) < amount) return false;
    this.aspects.remove (aspect, amount);
    this.markToSync ();
    return true;
  }
  
  @Override
  public boolean doesContainerContainAmount (final Aspect aspect, final int amount)
  {
    return this.aspects.getAmount (aspect) >= amount;
  }
  
  @Override
  public int func_70302_i_ ()
  {
    return this.inventory.func_70302_i_ ();
  }
  
  @Override
  public ItemStack func_70301_a (final int slot)
  {
    return this.inventory.func_70301_a (slot);
  }
  
  @Override
  public ItemStack func_70298_a (final int slot, final int size)
  {
    return this.inventory.func_70298_a (slot, size);
  }
  
  @Override
  public ItemStack func_70304_b (final int slot)
  {
    return this.inventory.func_70304_b (slot);
  }
  
  @Override
  public void func_70299_a (final int slot, final ItemStack stack)
  {
    this.inventory.func_70299_a (slot, stack);
  }
  
  @Override
  public String func_145825_b ()
  {
    return this.inventory.func_145825_b ();
  }
  
  @Override
  public boolean func_145818_k_ ()
  {
    return this.inventory.func_145818_k_ ();
  }
  
  @Override
  public int func_70297_j_ ()
  {
    return this.inventory.func_70297_j_ ();
  }
  
  /**
   * Reports the inventory as unusable by any player.
   */
  @Override
  public boolean func_70300_a (final EntityPlayer entityPlayer)
  {
    return false;
  }
  
  @Override
  public void func_70295_k_ ()
  {
    
  }
  
  @Override
  public void func_70305_f ()
  {
    
  }
  
  @Override
  public boolean func_94041_b (final int slot, final ItemStack stack)
  {
    return true;
  }
  
  @Override
  public int containerContains (final Aspect aspect)
  {
    return this.aspects.getAmount (aspect);
  }
  
  @Override
  @Deprecated
  public void setAspects (final AspectList aspectList)
  {
    
  }
  
  @Override
  @Deprecated
  public boolean doesContainerAccept (final Aspect aspect)
  {
    return false;
  }
  
  @Override
  @Deprecated
  public int addToContainer (final Aspect aspect, final int amount)
  {
    // Returning the full amount reports that none of it was accepted.
    return amount;
  }
  
  @Override
  @Deprecated
  public boolean takeFromContainer (final AspectList aspectList)
  {
    // All-or-nothing, like takeFromContainer(Aspect, int).
    for (final Aspect aspect : aspectList.aspects.keySet ())
      if (!this.doesContainerContainAmount (aspect, aspectList.getAmount (aspect))) return false;
    for (final Aspect aspect : aspectList.aspects.keySet ())
      this.aspects.remove (aspect, aspectList.getAmount (aspect));
    this.markToSync ();
    return true;
  }
  
  @Override
  @Deprecated
  public boolean doesContainerContain (final AspectList aspectList)
  {
    return false;
  }
  
  @Override
  public boolean isConnectable (final ForgeDirection dir)
  {
    return true;
  }
  
  @Override
  @Deprecated
  public boolean canInputFrom (final ForgeDirection dir)
  {
    // Input is refused from every side; together with addEssentia returning 0, this container only
    // gives out essentia.
    return false;
  }
  
  @Override
  public boolean canOutputTo (final ForgeDirection dir)
  {
    return true;
  }
  
  @Override
  @Deprecated
  public void setSuction (final Aspect aspect, final int amount)
  {
    
  }
  
  @Override
  @Deprecated
  public Aspect getSuctionType (final ForgeDirection dir)
  {
    return null;
  }
  
  @Override
  @Deprecated
  public int getSuctionAmount (final ForgeDirection dir)
  {
    return 0;
  }
  
  @Override
  public int takeEssentia (final Aspect aspect, final int amount, final ForgeDirection dir)
  {
    // Never partial: either the whole requested amount is taken or nothing is.
    return this.takeFromContainer (aspect, amount) ? amount : 0;
  }
  
  @Override
  @Deprecated
  public int addEssentia (final Aspect aspect, final int amount, final ForgeDirection dir)
  {
    return 0;
  }
  
  @Override
  public Aspect getEssentiaType (final ForgeDirection dir)
  {
    // Offers whichever stored aspect with a positive amount the map iterates to first, the same
    // for every side.
    return this.aspects.getFirstAvailableAspect ();
  }
  
  @Override
  public int getEssentiaAmount (final ForgeDirection dir)
  {
    return this.aspects.getAmount (this.aspects.getFirstAvailableAspect ());
  }
  
  @Override
  @Deprecated
  public int getMinimumSuction ()
  {
    return 0;
  }
  
  @Override
  @Deprecated
  public boolean renderExtendedTube ()
  {
    return false;
  }
  
  public int[] func_94128_d (final int side)
  {
    return ACCESSIBLE_SLOTS;
  }
  
  public boolean func_102007_a (final int slot, final ItemStack stack, final int side)
  {
    // Insertion defers to func_94041_b, which accepts any stack, so the side is ignored.
    return this.func_94041_b (slot, stack);
  }
  
  public boolean func_102008_b (final int slot, final ItemStack stack, final int side)
  {
    // Extraction is allowed for any slot and any side.
    return true;
  }
}
