/*
 * Extends AspectList with a lookup for the first aspect actually held and with NBT save and load
 * of the aspects map. The map is stored as a list of compound entries, each holding an aspect tag
 * under K and its amount under V. The overloads without a name use the fixed key Aspects, while
 * the others store under the given key, so a reader must use the same key as the writer.
 */
package by.lanvinex.mwicontent.thaumcraft.util;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public final class AspectArray extends AspectList
{
  private static final String ASPECTS = "Aspects";
  private static final String K = "K";
  private static final String V = "V";
  
  public Aspect getFirstAvailableAspect () 
  {
    for (final Aspect aspect : this.aspects.keySet ())
    {
      final Integer amount = this.aspects.get (aspect);
      // Skips null keys and zero or negative amounts; returns null when nothing qualifies,
      // including an empty map.
      if (aspect != null && amount != null && amount > 0) return aspect;
    }
    return null;
  }

  public void readFromNBT (final NBTTagCompound tag)
  {
    // Clears first, so a missing list leaves the array empty rather than keeping its old contents.
    this.aspects.clear ();
    if (tag.func_74764_b (ASPECTS))
    {
      // Type 10 asks for a list of compound tags.
      final NBTTagList list = tag.func_150295_c (ASPECTS, 10);
      for (int idx = 0; idx < list.func_74745_c (); ++idx)
      {
        final NBTTagCompound cmp = list.func_150305_b (idx);
        if (cmp.func_74764_b (K))
        {
          final Aspect aspect = Aspect.getAspect (cmp.func_74779_i (K));
          this.add (aspect, cmp.func_74762_e (V));
        }
      }
    }
  }

  public void readFromNBT (final NBTTagCompound tag, final String tagName)
  {
    this.aspects.clear ();
    if (tag.func_74764_b (tagName))
    {
      final NBTTagList list = tag.func_150295_c (tagName, 10);
      for (int idx = 0; idx < list.func_74745_c (); ++idx)
      {
        final NBTTagCompound cmp = list.func_150305_b (idx);
        if (cmp.func_74764_b (K))
        {
          final Aspect aspect = Aspect.getAspect (cmp.func_74779_i (K));
          this.add (aspect, cmp.func_74762_e (V));
        }
      }
    }
  }

  public void writeToNBT (final NBTTagCompound tag)
  {
    final NBTTagList list = new NBTTagList ();
    for (final Aspect aspect : this.aspects.keySet ())
    {
      final Integer size = this.aspects.get (aspect);
      // Only positive amounts are written, so a round trip drops empty entries.
      if (aspect != null && size != null && size > 0)
      {
        final NBTTagCompound cmp = new NBTTagCompound ();
        cmp.func_74778_a (K, aspect.getTag ());
        cmp.func_74768_a (V, size);
        list.func_74742_a (cmp);
      }
    }
    tag.func_74782_a (ASPECTS, list);
  }

  public void writeToNBT (final NBTTagCompound tag, final String tagName)
  {
    final NBTTagList list = new NBTTagList ();
    for (final Aspect aspect : this.aspects.keySet ())
    {
      final Integer size = this.aspects.get (aspect);
      if (aspect != null && size != null && size > 0)
      {
        final NBTTagCompound cmp = new NBTTagCompound ();
        cmp.func_74778_a (K, aspect.getTag ());
        cmp.func_74768_a (V, size);
        list.func_74742_a (cmp);
      }
    }
    tag.func_74782_a (tagName, list);
  }
}
