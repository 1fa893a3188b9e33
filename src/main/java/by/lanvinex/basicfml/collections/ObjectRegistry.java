package by.lanvinex.basicfml.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds registered objects and iterates them in registration order.
 */
public class ObjectRegistry<T> implements Iterable<T> {

    private final List<T> objects = new ArrayList<>();

    /**
     * Duplicates and null are kept, and each registration is iterated once, in order.
     */
    public void register(T object) {
        objects.add(object);
    }

    @Override
    public Iterator<T> iterator() {
        return objects.iterator();
    }
}
