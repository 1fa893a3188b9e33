package by.lanvinex.basicfml.configv2.intermediary;

/**
 * A single boolean, number or string value.
 */
public class IntermediaryPrimitive extends IntermediaryWrapper {

    private final Object value;

    /**
     * Scalars from the YAML reader arrive here with the type SnakeYAML gave them.
     */
    public IntermediaryPrimitive(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The value as text; numbers and booleans give their usual string form.
     */
    public String getString() {
        // A null value gives the text "null".
        return String.valueOf(value);
    }

    @Override
    public boolean isPrimitive() {
        return true;
    }
}
