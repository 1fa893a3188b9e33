/*
 * Marks a primitive whose value is a String, so the writer quotes it.
 */
package by.lanvinex.basicfml.configv2.intermediary;

public class IntermediaryPrimitiveString extends IntermediaryPrimitive {

    public IntermediaryPrimitiveString(String value) {
        super(value);
    }
}
