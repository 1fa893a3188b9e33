/*
 * Builds the box geometry of a container-style assembler from three parts. The parts are a frame
 * of four posts with top and bottom slabs, one inner liquid box, and four zero-thickness glass
 * walls. Each part is drawn by its own method, so callers can change GL state or transforms
 * between parts, as the magical assembler renderer does to scale the liquid by mana.
 */
package by.lanvinex.mwicontent.ae2.render.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;

public final class ModelContainerAssembler extends ModelBase {

    /**
     * Passed to every part's draw call, so one model unit is drawn as 1/16 of a block.
     */
    private static final float SIZE = 1.0F / 16.0F;

    private final ModelRenderer base;
    private final ModelRenderer liquid;
    private final ModelRenderer glass;

    public ModelContainerAssembler() {
        // Sets a texture size of 96 by 64, the sheet that the box texture offsets below index
        // into.
        this.field_78090_t = 96;
        this.field_78089_u = 64;

        this.base = new ModelRenderer(this);
        // Shifts the frame 24 units on y, so its boxes, spanning y -16 to 0, land at 8 to 24.
        this.base.func_78793_a(0.0F, 24.0F, 0.0F);
        this.base.field_78804_l.add(new ModelBox(base, 0, 0, -8.0F, -14.0F, -8.0F, 2, 12, 2, 0.0F));
        this.base.field_78804_l.add(new ModelBox(base, 8, 0, 6.0F, -14.0F, -8.0F, 2, 12, 2, 0.0F));
        this.base.field_78804_l.add(new ModelBox(base, 16, 0, -8.0F, -14.0F, 6.0F, 2, 12, 2, 0.0F));
        this.base.field_78804_l.add(new ModelBox(base, 24, 0, 6.0F, -14.0F, 6.0F, 2, 12, 2, 0.0F));
        this.base.field_78804_l.add(new ModelBox(base, 0, 46, -8.0F, -16.0F, -8.0F, 16, 2, 16, 0.0F));
        this.base.field_78804_l.add(new ModelBox(base, 0, 28, -8.0F, -2.0F, -8.0F, 16, 2, 16, 0.0F));

        // Unlike base and glass, the liquid has no 24-unit shift, so whoever draws it must
        // position it, as the magical assembler renderer's translates do.
        this.liquid = new ModelRenderer(this);
        // The box is 13 units wide, running from -6.75 to 6.25 on x and z, inside the glass walls
        // at plus and minus 7.
        this.liquid.field_78804_l.add(new ModelBox(liquid, 19, 1, -6.75F, -14.0F, -6.75F, 13, 12, 13, 0.0F));

        this.glass = new ModelRenderer(this);
        this.glass.func_78793_a(0.0F, 24.0F, 0.0F);

        // West side
        this.glass.field_78804_l.add(new ModelBox(glass, 72, 40, -7.0F, -14.0F, -6.0F, 0, 12, 12, 0.0F));
        // East side
        this.glass.field_78804_l.add(new ModelBox(glass, 72, 40, 7.0F, -14.0F, -6.0F, 0, 12, 12, 0.0F));
        // North side
        this.glass.field_78804_l.add(new ModelBox(glass, 72, 40, -6.0F, -14.0F, -7.0F, 12, 12, 0, 0.0F));
        // South side
        this.glass.field_78804_l.add(new ModelBox(glass, 72, 40, -6.0F, -14.0F, 7.0F, 12, 12, 0, 0.0F));
    }

    /**
     * Draws the frame and glass without the liquid, the same as calling renderBase and then
     * renderGlass.
     */
    public void renderEmpty() {
        this.base.func_78785_a(SIZE);
        this.glass.func_78785_a(SIZE);
    }

    public void renderBase() {
        this.base.func_78785_a(SIZE);
    }

    public void renderLiquid() {
        this.liquid.func_78785_a(SIZE);
    }

    public void renderGlass() {
        this.glass.func_78785_a(SIZE);
    }

}
