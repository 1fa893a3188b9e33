package by.lanvinex.basicfml.configv2;

/**
 * One top-level section of a parted config, named by getPartName().
 */
public interface BasicPartedConfigPart<T> {

    String getPartName();

    /**
     * Its result is written under getPartName() on every save.
     */
    T serializePart();

    /**
     * Reads the section; data is null when the file has none. Returns false when nothing was read.
     */
    boolean deserializePart(T data);
}
