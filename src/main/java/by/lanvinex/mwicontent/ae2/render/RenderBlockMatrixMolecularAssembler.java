package by.lanvinex.mwicontent.ae2.render;

/**
 * Assembler renderer that also draws the inner matrix cube of the 9x9 assemblers.
 */
public class RenderBlockMatrixMolecularAssembler extends RenderBlockMolecularAssembler {

    public RenderBlockMatrixMolecularAssembler(final String name) {
        // true makes the model and renderModel also include the matrix cube.
        super(name, true);
    }
}
