/*
 * Builds the box geometry of the molecular assembler. It has a 16-unit cube frame of twelve edge
 * bars, grouped into three parts by the axis they run along, plus flat panels on all six sides and
 * an optional inner cube. render draws the frame and panels. renderMatrix draws only the inner
 * cube and needs the model to have been built with createInnerMatrix true.
 */
package by.lanvinex.mwicontent.ae2.render.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;

public final class ModelMolecularAssembler extends ModelBase {

    private static final float SIZE = 1.0F / 16.0F;

    private final ModelRenderer westEast;
    private final ModelRenderer northSouth;
    private final ModelRenderer upDown;

    private final ModelRenderer faces;
    private final ModelRenderer facesMirrored;

    private final ModelRenderer innerMatrix;

    public ModelMolecularAssembler(final boolean createInnerMatrix) {
        // Sets the texture size to 80 by 80 for the box texture offsets below.
        this.field_78090_t = 80;
        this.field_78089_u = 80;

        this.westEast = new ModelRenderer(this);
        this.westEast.func_78793_a(0.0F, 24.0F, 0.0F);
        // Each bar runs 12 units along x, from -6 to 6, filling the gap between corner posts. The
        // bars sit at the bottom (y -2 to 0) and top (y -16 to -14) on both z edges.
        this.westEast.field_78804_l.add(new ModelBox(westEast,  0, 18, -6.0F,  -2.0F, -8.0F, 12, 2, 2, 0.0F));
        this.westEast.field_78804_l.add(new ModelBox(westEast,  0, 22, -6.0F, -2.0F, 6.0F, 12, 2, 2, 0.0F));
        this.westEast.field_78804_l.add(new ModelBox(westEast,  0, 26, -6.0F, -16.0F, -8.0F, 12, 2, 2, 0.0F));
        this.westEast.field_78804_l.add(new ModelBox(westEast,  0, 30, -6.0F, -16.0F, 6.0F, 12, 2, 2, 0.0F));

        this.northSouth = new ModelRenderer(this);
        this.northSouth.func_78793_a(0.0F, 24.0F, 0.0F);
        // Each bar runs 12 units along z, from -6 to 6, on the x edges at the same bottom and top
        // heights as the x bars.
        this.northSouth.field_78804_l.add(new ModelBox(northSouth, 52,  0, -8.0F,  -2.0F, -6.0F, 2, 2, 12, 0.0F));
        this.northSouth.field_78804_l.add(new ModelBox(northSouth, 52, 14, 6.0F,  -2.0F, -6.0F, 2, 2, 12, 0.0F));
        this.northSouth.field_78804_l.add(new ModelBox(northSouth, 52, 28, -8.0F,  -16.0F, -6.0F, 2, 2, 12, 0.0F));
        this.northSouth.field_78804_l.add(new ModelBox(northSouth, 52, 42, 6.0F,  -16.0F, -6.0F, 2, 2, 12, 0.0F));

        this.upDown = new ModelRenderer(this);
        this.upDown.func_78793_a(0.0F, 24.0F, 0.0F);
        // Four corner posts at x and z plus or minus 6 to 8, each 16 units tall, span the full
        // height.
        this.upDown.field_78804_l.add(new ModelBox(upDown, 0, 0, -8.0F, -16.0F, -8.0F, 2, 16, 2, 0.0F));
        this.upDown.field_78804_l.add(new ModelBox(upDown, 8, 0, 6.0F, -16.0F, -8.0F, 2, 16, 2, 0.0F));
        this.upDown.field_78804_l.add(new ModelBox(upDown, 16, 0, -8.0F, -16.0F, 6.0F, 2, 16, 2, 0.0F));
        this.upDown.field_78804_l.add(new ModelBox(upDown, 24, 0, 6.0F, -16.0F, 6.0F, 2, 16, 2, 0.0F));

        // The bottom and top panels at y -1 and -15 sit one unit inside the frame. The west and
        // east panels sit at x plus or minus 7. Each has zero thickness on one axis.
        this.faces = new ModelRenderer(this);
        this.faces.func_78793_a(0.0F, 24.0F, 0.0F);
        // Bottom face
        this.faces.field_78804_l.add(new ModelBox(faces, 12, 68, -6.0F, -1.0F, -6.0F, 12, 0, 12, 0.0F));
        // Top face
        this.faces.field_78804_l.add(new ModelBox(faces, 12, 68, -6.0F, -15.0F, -6.0F, 12, 0, 12, 0.0F));
        // West side
        this.faces.field_78804_l.add(new ModelBox(faces,  0, 56, -7.0F, -14.0F, -6.0F, 0, 12, 12, 0.0F));
        // East side
        this.faces.field_78804_l.add(new ModelBox(faces,  0, 56, 7.0F, -14.0F, -6.0F, 0, 12, 12, 0.0F));

        // Holds the north and south panels at z plus or minus 7, which share one texture region.
        this.facesMirrored = new ModelRenderer(this);
        this.facesMirrored.func_78793_a(0.0F, 24.0F, 0.0F);
        // North side
        this.facesMirrored.field_78804_l.add(new ModelBox(facesMirrored, 48, 68, -6.0F, -14.0F, -7.0F, 12, 12, 0, 0.0F));
        // South side
        this.facesMirrored.field_78804_l.add(new ModelBox(facesMirrored, 48, 68, -6.0F, -14.0F, 7.0F, 12, 12, 0, 0.0F));

        this.facesMirrored.field_78809_i = true;

        // The inner cube is built only on request, and renderMatrix depends on it existing.
        if (createInnerMatrix) {
            this.innerMatrix = new ModelRenderer(this);
            this.innerMatrix.func_78793_a(0.0F, 24.0F, 0.0F);
            // The cube is 5 units, from -10.5 to -5.5 on y, so it is centred at y -8, which the 24
            // shift puts at the middle of the frame. Its inflation of 1 grows each side, so it is
            // drawn 7 units across.
            this.innerMatrix.field_78804_l.add(new ModelBox(innerMatrix, 0, 34, -2.5f, -10.5f, -2.5f, 5, 5, 5, 1.f));
        } else {
            this.innerMatrix = null;
        }
    }

    /**
     * Draws all five frame and panel parts but never the inner cube, which is left to
     * renderMatrix.
     */
    public void render() {
        this.westEast.func_78785_a(SIZE);
        this.northSouth.func_78785_a(SIZE);
        this.upDown.func_78785_a(SIZE);
        this.faces.func_78785_a(SIZE);
        this.facesMirrored.func_78785_a(SIZE);
    }

    /**
     * innerMatrix is null unless the constructor got createInnerMatrix true, so call this only on
     * such a model.
     */
    public void renderMatrix() {
        this.innerMatrix.func_78785_a(SIZE);
    }

    /**
     * Writes the three rotation fields of whatever part is passed in, which may belong to any
     * model, and draws nothing itself.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

}
