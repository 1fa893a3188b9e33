/*
 * Speeds up a nearby Thaumcraft infusion matrix by shrinking the essentia its current recipe still
 * needs. On the server, func_145845_h counts ticks and periodically calls searchMatrix, which
 * picks the first matrix in range and decides whether this block may act on it given how many
 * other stabilizers already do. On each main cycle it then removes essentia from the matrix's
 * recipe list, read by reflection in getAspectList. The matrix position and validity are saved to
 * NBT and synced, since other stabilizers read isMatrixValid directly.
 */
package by.lanvinex.mwicontent.thaumcraft.tile;

import by.lanvinex.basicfml.tileentity.TileEntitySynchronizable;
import by.lanvinex.mwicontent.thaumcraft.ContentThaumcraftConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import thaumcraft.api.aspects.AspectList;
import thaumcraft.common.tiles.TileInfusionMatrix;

public class TileMatrixStabilizer extends TileEntitySynchronizable
{
  private static final int HIT_COUNTER_LIMIT = 9;
  
  private int matrixX, matrixY, matrixZ;
  private boolean isMatrixValid = false;
  private int tick = 0;
  private int limitCounter;
  /**
   * Reflected handle on the matrix's recipe essentia field, looked up once and shared by all
   * instances.
   */
  private static Field essentiaField;
  
  @Override
  public void func_145841_b (final NBTTagCompound compound)
  {
    super.func_145841_b (compound);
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
  
  @Override
  public void func_145845_h ()
  {
    // Server only: looks for a matrix every search cycle (every main cycle with
    // MATRIX_STABILIZER_USE_MAIN_TICKRATE), and each main cycle lowers what its recipe still needs.
    if (this.field_145850_b.field_72995_K) return;
    this.tick++;
    // With a tick rate of 20, main cycles fall on ticks 20, 40, 60 and so on.
    final boolean cycle = this.tick % ContentThaumcraftConfig.MATRIX_STABILIZER_TICKRATE == 0;
    if (ContentThaumcraftConfig.MATRIX_STABILIZER_USE_MAIN_TICKRATE ? cycle : this.tick % ContentThaumcraftConfig.MATRIX_STABILIZER_SEARCH_TICKRATE == 0)
      this.searchMatrix ();
    if (!cycle || !this.isMatrixValid) return;
    // The stored position can point at a block that is no longer a matrix, so the type is checked
    // before reading it.
    final TileEntity matrix = this.field_145850_b.func_147438_o (this.matrixX, this.matrixY, this.matrixZ);
    final AspectList left = matrix instanceof TileInfusionMatrix ? getAspectList ((TileInfusionMatrix) matrix) : null;
    // Takes up to MATRIX_STABILIZER_SPEED off the first aspect the recipe still needs.
    if (left != null && !left.aspects.isEmpty ())
      left.remove (left.aspects.keySet ().iterator ().next (), ContentThaumcraftConfig.MATRIX_STABILIZER_SPEED);
  }
  
  private void searchMatrix ()
  {
    TileEntity matrix = null;
    // The first matrix in scan order wins: lowest dx, then dy, then dz.
    for (final TileEntity tile : this.tilesAround (this.field_145851_c, this.field_145848_d, this.field_145849_e))
      if (matrix == null && tile instanceof TileInfusionMatrix) matrix = tile;
    // limitCounter: the other stabilizers already acting on the matrix found; this one acts only
    // while they are fewer than MATRIX_STABILIZER_LIMIT.
    this.limitCounter = 0;
    if (matrix != null)
      for (final TileEntity tile : this.tilesAround (matrix.field_145851_c, matrix.field_145848_d, matrix.field_145849_e))
        if (tile != this && tile instanceof TileMatrixStabilizer && ((TileMatrixStabilizer) tile).isMatrixValid && ((TileMatrixStabilizer) tile).isAt (matrix)) this.limitCounter++;
    final boolean valid = matrix != null && this.limitCounter < ContentThaumcraftConfig.MATRIX_STABILIZER_LIMIT;
    // A sync is needed when validity flips or a different matrix was found; with no matrix the old
    // coordinates are kept and only the flag turns false.
    final boolean changed = valid != this.isMatrixValid || matrix != null && !this.isAt (matrix);
    this.isMatrixValid = valid;
    if (matrix != null)
    {
      this.matrixX = matrix.field_145851_c;
      this.matrixY = matrix.field_145848_d;
      this.matrixZ = matrix.field_145849_e;
    }
    // The client's renderer spins the rings while the matrix is valid.
    if (changed) this.markToSync ();
  }
  
  private boolean isAt (final TileEntity matrix)
  {
    return this.matrixX == matrix.field_145851_c && this.matrixY == matrix.field_145848_d && this.matrixZ == matrix.field_145849_e;
  }
  
  private List<TileEntity> tilesAround (final int x, final int y, final int z)
  {
    final int radius = ContentThaumcraftConfig.MATRIX_STABILIZER_SEARCH_RADIUS;
    final List<TileEntity> tiles = new ArrayList<> ();
    // Scans a cube of side 2r+1 around the point, 343 positions for radius 3, including the centre
    // itself.
    for (int dx = -radius; dx <= radius; dx++)
      for (int dy = -radius; dy <= radius; dy++)
        for (int dz = -radius; dz <= radius; dz++)
        {
          final TileEntity tile = this.field_145850_b.func_147438_o (x + dx, y + dy, z + dz);
          if (tile != null) tiles.add (tile);
        }
    return tiles;
  }
  
  public static AspectList getAspectList (final TileInfusionMatrix matrix)
  {
    try
    {
      // read the matrix's recipeEssentia field via reflection, caching the Field
      if (essentiaField == null)
      {
        essentiaField = TileInfusionMatrix.class.getDeclaredField ("recipeEssentia");
        essentiaField.setAccessible (true);
      }
      return (AspectList) essentiaField.get (matrix);
    }
    catch (final Exception exception)
    {
      // Any reflection failure yields null, which func_145845_h treats as nothing to reduce.
      exception.printStackTrace ();
      return null;
    }
  }
}
