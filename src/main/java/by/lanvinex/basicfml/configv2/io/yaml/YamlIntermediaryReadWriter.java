/*
 * Converts between YAML files and the config tree. Reading parses with SnakeYAML's SafeConstructor
 * and turns maps, lists and scalars into compounds, arrays and primitives. Writing walks the tree
 * by hand: non-empty compounds and arrays go in block style, and everything else goes on one line
 * through flow. Keys pass through key and strings through quote, so each reads back with the same
 * text and type.
 */
package by.lanvinex.basicfml.configv2.io.yaml;

import by.lanvinex.basicfml.configv2.intermediary.IntermediaryArray;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryPrimitive;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryPrimitiveString;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryWrapper;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.nodes.NodeId;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.resolver.Resolver;

/**
 * Reads and writes a config tree as block-style YAML in UTF-8. Comments are written as "#" lines
 * above their keys; strings are always double-quoted, so they read back as strings.
 */
public class YamlIntermediaryReadWriter {

    /**
     * A shared SnakeYAML resolver, used only to test whether a plain key would be read as a
     * string.
     */
    private static final Resolver RESOLVER = new Resolver();

    public IntermediaryCompound read(File file) throws IOException {
        Object data;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            // A new Yaml is built on each call; SafeConstructor builds plain maps, lists and
            // scalars rather than arbitrary classes.
            data = new Yaml(new SafeConstructor(new LoaderOptions())).load(reader);
        } catch (RuntimeException e) {
            // Parser errors are rethrown as IOException, so load treats malformed text like an
            // unreadable file.
            throw new IOException("Malformed YAML in " + file, e);
        }
        // An empty file loads as null, and a top-level scalar or list is not a Map, so both fail
        // here.
        if (!(data instanceof Map))
            throw new IOException("No YAML mapping in " + file);
        // The cast holds because toNode turns a Map into a compound.
        return (IntermediaryCompound) toNode(data);
    }

    public void write(File file, IntermediaryCompound root) throws IOException {
        StringBuilder out = new StringBuilder();
        writeCompound(out, root, "");
        // The whole text is built in memory first and written in one call, which replaces any
        // existing file content.
        Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static IntermediaryWrapper toNode(Object data) {
        if (data instanceof Map) {
            IntermediaryCompound compound = new IntermediaryCompound();
            // Null values are skipped, so a key written as "key:" with nothing after it disappears
            // on read; a non-string key such as 1 becomes the string "1".
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet())
                if (entry.getValue() != null)
                    compound.append(String.valueOf(entry.getKey()), toNode(entry.getValue()));
            return compound;
        }
        if (data instanceof List) {
            IntermediaryArray array = new IntermediaryArray();
            for (Object element : (List<?>) data)
                if (element != null)
                    array.append(toNode(element));
            return array;
        }
        // Strings get the string subclass; any other scalar, such as an Integer or a Boolean, is
        // kept as the parsed object.
        return data instanceof String ? new IntermediaryPrimitiveString((String) data) : new IntermediaryPrimitive(data);
    }

    private static void writeCompound(StringBuilder out, IntermediaryCompound compound, String indent) {
        for (Map.Entry<String, IntermediaryWrapper> entry : compound.getEntries().entrySet()) {
            String comment = compound.getComment(entry.getKey());
            if (comment != null)
                for (String line : comment.split("\n", -1))
                    out.append(indent).append("# ").append(line).append('\n');
            out.append(indent).append(key(entry.getKey())).append(':');
            IntermediaryWrapper value = entry.getValue();
            // Only non-empty compounds and arrays go to block style; empty ones fall to the else
            // branch and come out as {} or [] on the key's line.
            if (value instanceof IntermediaryCompound && !((IntermediaryCompound) value).getEntries().isEmpty()) {
                out.append('\n');
                writeCompound(out, (IntermediaryCompound) value, indent + "  ");
            } else if (value instanceof IntermediaryArray && !((IntermediaryArray) value).isEmpty()) {
                out.append('\n');
                for (IntermediaryWrapper element : (IntermediaryArray) value)
                    out.append(indent).append("  - ").append(flow(element)).append('\n');
            } else {
                out.append(' ').append(flow(value)).append('\n');
            }
        }
    }

    /** A node on one line: scalars, and flow-style compounds and arrays. */
    private static String flow(IntermediaryWrapper node) {
        StringBuilder out = new StringBuilder();
        if (node instanceof IntermediaryCompound) {
            out.append('{');
            for (Map.Entry<String, IntermediaryWrapper> entry : ((IntermediaryCompound) node).getEntries().entrySet())
                out.append(out.length() > 1 ? ", " : "").append(key(entry.getKey())).append(": ").append(flow(entry.getValue()));
            return out.append('}').toString();
        }
        if (node instanceof IntermediaryArray) {
            out.append('[');
            for (IntermediaryWrapper element : (IntermediaryArray) node)
                out.append(out.length() > 1 ? ", " : "").append(flow(element));
            return out.append(']').toString();
        }
        // Any node that is not a compound or an array is cast to a primitive here.
        Object value = ((IntermediaryPrimitive) node).getValue();
        return value instanceof String ? quote((String) value) : String.valueOf(value);
    }

    /** Plain when the key reads back as the same string, quoted otherwise. */
    private static String key(String key) {
        // For example, abc stays plain, while true, 123 or null would resolve to another tag and
        // get quoted, as does any key with a space or a colon.
        return key.matches("[A-Za-z0-9_-]+") && RESOLVER.resolve(NodeId.scalar, key, true).equals(Tag.STR) ? key : quote(key);
    }

    private static String quote(String value) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\')
                out.append('\\').append(c);
            else if (c == '\n')
                out.append("\\n");
            else if (c < ' ')
                out.append(String.format("\\x%02x", (int) c));
            else
                out.append(c);
        }
        return out.append('"').toString();
    }
}
