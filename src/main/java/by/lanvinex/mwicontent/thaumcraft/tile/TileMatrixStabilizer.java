package by.lanvinex.mwicontent.thaumcraft.tile;

import by.lanvinex.basicfml.tileentity.TileEntitySynchronizable;

import java.lang.reflect.Field;

import net.minecraft.nbt.NBTTagCompound;

import thaumcraft.api.aspects.AspectList;
import thaumcraft.common.tiles.TileInfusionMatrix;

/**
 * Holds the coordinates of an infusion matrix and whether it was valid, persisted across loads.
 */
public class TileMatrixStabilizer extends TileEntitySynchronizable
{
  private static final int HIT_COUNTER_LIMIT = 9;
  
  private int matrixX, matrixY, matrixZ;
  private boolean isMatrixValid = false;
  private int tick = 0;
  private int limitCounter;
  private static Field essentiaField;
  
  @Override
  public void func_145841_b (final NBTTagCompound compound)
  {
    super.func_145841_b (compound);
    // Short "mwim*" keys; renaming them loses the stored matrix position in existing saves.
    compound.func_74768_a ("mwimx", this.matrixX);
    compound.func_74768_a ("mwimy", this.matrixY);
    compound.func_74768_a ("mwimz", this.matrixZ);
    compound.func_74757_a ("mwimv", this.isMatrixValid);
  }
  
  @Override
  public void func_145839_a (final NBTTagCompound compound)
  {
    super.func_145839_a (compound);
    this.matrixX = compound.func_74762_e ("mwimx");
    this.matrixY = compound.func_74762_e ("mwimy");
    this.matrixZ = compound.func_74762_e ("mwimz");
    this.isMatrixValid = compound.func_74767_n ("mwimv");
  }
  
  public boolean isMatrixValid ()
  {
    return this.isMatrixValid;
  }
  
  public static AspectList getAspectList (final TileInfusionMatrix matrix)
  {
    try
    {
      // read the matrix's recipeEssentia field via reflection, caching the Field
      if (essentiaField == null)
      {
        // Private field of TileInfusionMatrix, so the name must match that class exactly or the
        // lookup throws and null is returned.
        essentiaField = TileInfusionMatrix.class.getDeclaredField ("recipeEssentia");
        essentiaField.setAccessible (true);
      }
      // Returns the matrix's own list object, not a copy; changes through it affect the matrix.
      return (AspectList) essentiaField.get (matrix);
    }
    catch (final Exception exception)
    {
      exception.printStackTrace ();
      // Callers must handle null whenever the lookup or read fails.
      return null;
    }
  }
}
