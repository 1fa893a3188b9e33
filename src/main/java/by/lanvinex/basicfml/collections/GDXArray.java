package by.lanvinex.basicfml.collections;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Growable array in the manner of libGDX's Array: the public size may be set to 0 to clear it, and
 * null elements are stored like any other.
 */
public class GDXArray<T> {

    public int size;
    private Object[] items;

    public GDXArray(boolean ordered, boolean nullable, int capacity) {
        items = new Object[capacity];
    }

    public void add(T value) {
        if (size == items.length)
            items = Arrays.copyOf(items, Math.max(8, size * 2));
        items[size++] = value;
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        // Slots past size are never returned, even while the backing array still holds them.
        if (index >= size)
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return (T) items[index];
    }

    public boolean isEmpty() {
        return size == 0;
    }

    @SuppressWarnings("unchecked")
    public <V> V[] toArray(Class<V> type) {
        V[] result = (V[]) Array.newInstance(type, size);
        // Only the first size elements are copied.
        System.arraycopy(items, 0, result, 0, size);
        return result;
    }
}
