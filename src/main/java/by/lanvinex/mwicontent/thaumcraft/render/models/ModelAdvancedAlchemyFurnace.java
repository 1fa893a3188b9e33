/*
 * Builds the block's model on a 64 by 64 texture: a furnace part made of a base slab, a body and
 * four corner legs, plus two interchangeable 12 by 2 by 12 fuel layers that sit between the legs
 * and differ only in texture offset. render draws the furnace with the coal layer and
 * renderBurning draws the same furnace with the amber layer, so the caller picks the look by which
 * of the two it calls.
 */
package by.lanvinex.mwicontent.thaumcraft.render.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;

public final class ModelAdvancedAlchemyFurnace extends ModelBase
{
  /**
   * Scale of one model unit, 1/16, so the 16-unit-wide parts span exactly one block.
   */
  private static final float SIZE = 0.0625F;
  
  private final ModelRenderer furnace;
  private final ModelRenderer coal;
  private final ModelRenderer amber;
  
  public ModelAdvancedAlchemyFurnace ()
  {
    this.field_78090_t = 64;
    this.field_78089_u = 64;
    
    this.furnace = new ModelRenderer(this);
    this.furnace.func_78793_a (0.0F, 24.0F, 0.0F);
    this.furnace.field_78804_l.add (new ModelBox (this.furnace, 0, 28, -8.0F, -2.0F, -8.0F, 16, 2, 16, 0.0F));
    // The body spans y -16 to -4, and the legs below it leave a two-unit gap above the base slab
    // where the fuel layer fits.
    this.furnace.field_78804_l.add (new ModelBox (this.furnace, 0, 0, -8.0F, -16.0F, -8.0F, 16, 12, 16, 0.0F));
    this.furnace.field_78804_l.add (new ModelBox (this.furnace, 0, 0,  -8.0F, -4.0F, -8.0F,  2, 2,  2, 0.0F));
    this.furnace.field_78804_l.add (new ModelBox (this.furnace, 8, 0,  -8.0F, -4.0F,  6.0F,  2, 2,  2, 0.0F));
    this.furnace.field_78804_l.add (new ModelBox (this.furnace, 0, 4,   6.0F, -4.0F, -8.0F,  2, 2,  2, 0.0F));
    this.furnace.field_78804_l.add (new ModelBox (this.furnace, 8, 4,   6.0F, -4.0F,  6.0F,  2, 2,  2, 0.0F));
    
    this.coal = new ModelRenderer(this);
    this.coal.func_78793_a (0.0F, 24.0F, 0.0F);
    this.coal.field_78804_l.add (new ModelBox (this.coal, 8, 46, -6.0F, -4.0F, -6.0F, 12, 2, 12, 0.0F));
    
    this.amber = new ModelRenderer(this);
    this.amber.func_78793_a (0.0F, 24.0F, 0.0F);
    this.amber.field_78804_l.add (new ModelBox (this.amber, 8, 48, -6.0F, -4.0F, -6.0F, 12, 2, 12, 0.0F));
  }
  
  public void render ()
  {
    this.furnace.func_78785_a (SIZE);
    
    this.coal.func_78785_a (SIZE);
  }
  
  public void renderBurning ()
  {
    this.furnace.func_78785_a (SIZE);
    this.amber.func_78785_a (SIZE);
  }
}
