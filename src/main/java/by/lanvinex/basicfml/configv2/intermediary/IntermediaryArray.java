/*
 * Holds array nodes in the order they were appended, and the YAML writer iterates them in that
 * order.
 */
package by.lanvinex.basicfml.configv2.intermediary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of nodes.
 */
public class IntermediaryArray extends IntermediaryWrapper implements Iterable<IntermediaryWrapper> {

    private final List<IntermediaryWrapper> elements = new ArrayList<>();

    /**
     * Strings become IntermediaryPrimitiveString nodes, so the writer quotes them.
     */
    public void append(String value) {
        elements.add(new IntermediaryPrimitiveString(value));
    }

    public void append(IntermediaryWrapper value) {
        elements.add(value);
    }

    public boolean isEmpty() {
        return elements.isEmpty();
    }

    @Override
    public Iterator<IntermediaryWrapper> iterator() {
        return elements.iterator();
    }
}
