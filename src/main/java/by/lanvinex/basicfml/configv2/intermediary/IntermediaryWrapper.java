package by.lanvinex.basicfml.configv2.intermediary;

/**
 * A node of the format-neutral config tree: a compound, an array or a primitive.
 */
public abstract class IntermediaryWrapper {

    /**
     * Only IntermediaryPrimitive and its subclasses return true.
     */
    public boolean isPrimitive() {
        return false;
    }
}
