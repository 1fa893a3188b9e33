/*
 * Stores a config section as keyed nodes with per-key comments. The typed setters wrap values in
 * primitive nodes, and the typed getters read only primitive nodes. The YAML reader builds these
 * from mappings, and the writer walks getEntries and getComment to emit them.
 */
package by.lanvinex.basicfml.configv2.intermediary;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * String-keyed nodes in insertion order, each with an optional comment that is written above its
 * key. Appending an existing key replaces its node in place. The getters never throw: a missing or
 * mistyped key gives the default.
 */
public class IntermediaryCompound extends IntermediaryWrapper {

    private final Map<String, IntermediaryWrapper> entries = new LinkedHashMap<>();
    /**
     * Kept apart from entries; a key has a comment only while this map holds it.
     */
    private final Map<String, String> comments = new LinkedHashMap<>();

    public void append(String key, IntermediaryWrapper value, String comment) {
        // A replaced key keeps its original position, because LinkedHashMap.put does not reorder a
        // key that already exists.
        entries.put(key, value);
        // Appending again without a comment drops any earlier comment for that key, so serializers
        // must pass the comment each time it is to stay.
        if (comment == null)
            comments.remove(key);
        else
            comments.put(key, comment);
    }

    public void append(String key, IntermediaryWrapper value) {
        append(key, value, null);
    }

    public void append(String key, boolean value, String comment) {
        append(key, new IntermediaryPrimitive(value), comment);
    }

    public void append(String key, boolean value) {
        append(key, value, null);
    }

    public void append(String key, int value, String comment) {
        append(key, new IntermediaryPrimitive(value), comment);
    }

    public void append(String key, int value) {
        append(key, value, null);
    }

    public void append(String key, long value) {
        append(key, new IntermediaryPrimitive(value), null);
    }

    public void append(String key, float value, String comment) {
        append(key, new IntermediaryPrimitive(value), comment);
    }

    public void append(String key, double value) {
        append(key, new IntermediaryPrimitive(value), null);
    }

    public void append(String key, String value) {
        append(key, new IntermediaryPrimitiveString(value), null);
    }

    public Map<String, IntermediaryWrapper> getEntries() {
        // Returns the live map, so changes made through it change this compound.
        return entries;
    }

    public String getComment(String key) {
        return comments.get(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = value(key);
        // Only a Boolean node counts; a string node "true" gives the default.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int getInteger(String key, int defaultValue) {
        Object value = value(key);
        // Any Number qualifies and is narrowed by intValue: a stored 2.7 gives 2, while a string
        // node "5" gives the default.
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public int getInteger(String key) {
        return getInteger(key, 0);
    }

    public long getLong(String key, long defaultValue) {
        Object value = value(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public float getFloat(String key, float defaultValue) {
        Object value = value(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public double getDouble(String key, double defaultValue) {
        Object value = value(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public double getDouble(String key) {
        return getDouble(key, 0.0);
    }

    public String getString(String key, String defaultValue) {
        IntermediaryWrapper node = entries.get(key);
        // Any primitive qualifies and is turned to text, so a stored 5 gives "5".
        return node instanceof IntermediaryPrimitive ? ((IntermediaryPrimitive) node).getString() : defaultValue;
    }

    public IntermediaryCompound getCompound(String key) {
        IntermediaryWrapper node = entries.get(key);
        // Returns null, not an empty compound, when the key is missing or holds another kind of
        // node, so callers must check.
        return node instanceof IntermediaryCompound ? (IntermediaryCompound) node : null;
    }

    public IntermediaryArray getArray(String key) {
        IntermediaryWrapper node = entries.get(key);
        return node instanceof IntermediaryArray ? (IntermediaryArray) node : null;
    }

    private Object value(String key) {
        IntermediaryWrapper node = entries.get(key);
        // Gives null for a missing key or for a compound or array node, which makes every numeric
        // and boolean getter fall back to its default.
        return node instanceof IntermediaryPrimitive ? ((IntermediaryPrimitive) node).getValue() : null;
    }
}
