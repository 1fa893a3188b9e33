/*
 * Round-trip tests for a parted config written as YAML, where each Part serializes into a
 * top-level section named by getPartName. They check that values saved from one set of parts load
 * into fresh parts, that loading a missing file succeeds and writes the defaults, that a malformed
 * file fails to load and stays byte for byte the same, and that missing keys keep the current
 * values while the file is rewritten with them and with sections no part claims.
 */
package by.lanvinex.basicfml.configv2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import by.lanvinex.basicfml.configv2.intermediary.IntermediaryArray;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryPrimitive;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryPrimitiveString;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryWrapper;
import by.lanvinex.basicfml.configv2.io.yaml.YamlIntermediaryReadWriter;
import by.lanvinex.basicfml.configv2.objects.ConfigTime;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigWrappedPartedTest {

    /**
     * Each test gets a new empty directory, so no config file is left from another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A part shaped like the mod's: nested sections, comments, a string array and a ConfigTime. */
    static class Part implements BasicPartedConfigPart<IntermediaryCompound> {
        final String name;
        boolean enable = true;
        int count = 3;
        float ratio = 0.25F;
        double loss = 0.5;
        ConfigTime time = new ConfigTime(30000L);
        /**
         * The third entry holds non-ASCII text and double quotes, to check escaping on write and
         * read.
         */
        List<String> names = new ArrayList<>(Arrays.asList("minecraft:zombie", "on", "Кот \"q\""));

        Part(String name) {
            this.name = name;
        }

        public String getPartName() {
            return name;
        }

        public IntermediaryCompound serializePart() {
            IntermediaryCompound root = new IntermediaryCompound();
            // The comment has a line break; missingFileIsCreated expects it written as two comment
            // lines above the key.
            root.append("enable", enable, "Включить\nвторая строка");
            IntermediaryCompound balance = new IntermediaryCompound();
            balance.append("count", count);
            balance.append("ratio", ratio, "ratio");
            balance.append("loss", loss);
            // The tests read this back as ticks: the default 30000 gives 600 and 1200000 gives
            // 24000, a factor of 50.
            time.serialize(balance, "craft-time");
            IntermediaryArray array = new IntermediaryArray();
            names.forEach(array::append);
            balance.append("names", array);
            // An empty array goes in so deserializePart can check that, if it comes back, it is
            // still empty.
            balance.append("empty", new IntermediaryArray());
            root.append("balance", balance, "Баланс");
            return root;
        }

        public boolean deserializePart(IntermediaryCompound data) {
            // A null compound reports failure and leaves every field unchanged.
            if (data == null)
                return false;
            // Getters with a second argument fall back to it when the key is absent;
            // missingKeyKeepsTheCurrentValueAndIsWrittenBack relies on this, with count staying
            // 11.
            enable = data.getBoolean("enable", enable);
            IntermediaryCompound balance = data.getCompound("balance");
            if (balance != null) {
                count = balance.getInteger("count", count);
                ratio = balance.getFloat("ratio", ratio);
                loss = balance.getDouble("loss");
                time.deserialize(balance, "craft-time");
                IntermediaryArray array = balance.getArray("names");
                if (array != null) {
                    // The list is cleared only when the array is present, so a file without names
                    // keeps the current list.
                    names.clear();
                    for (IntermediaryWrapper element : array) {
                        assertTrue(element.isPrimitive());
                        // The element must also read as an IntermediaryPrimitiveString with the
                        // same text as the primitive view.
                        assertEquals(((IntermediaryPrimitive) element).getString(), ((IntermediaryPrimitiveString) (Object) element).getString());
                        names.add(((IntermediaryPrimitive) element).getString());
                    }
                }
                if (balance.getArray("empty") != null)
                    assertTrue(balance.getArray("empty").isEmpty());
            }
            return true;
        }
    }

    private ConfigWrappedParted config(File file, Part... parts) {
        ConfigWrappedParted config = new ConfigWrappedParted(file);
        config.setReadWriter(new YamlIntermediaryReadWriter());
        // With this off a failed read must not rewrite the file, which
        // brokenFileFailsToLoadAndIsLeftAlone checks byte for byte.
        config.setSaveOnReadFailure(false);
        for (Part part : parts)
            config.registerPart(part);
        return config;
    }

    @Test
    public void savedPartsLoadBackWithTheSameValues() {
        File file = new File(folder.getRoot(), "mwi.cfg");
        Part a = new Part("A"), b = new Part("B");
        // B differs from the defaults in every field, and its names look like YAML syntax ("x: y",
        // "# not a comment") or a number ("12"), yet must come back as the same strings.
        b.enable = false;
        b.count = -7;
        b.ratio = 0.05F;
        b.loss = 1e-3;
        b.time = new ConfigTime(1200000L);
        b.names = new ArrayList<>(Arrays.asList("x: y", "# not a comment", "12"));
        assertTrue(config(file, a, b).save());

        Part a2 = new Part("A"), b2 = new Part("B");
        // Set apart from what the file holds, so the asserts show that load overwrote them: count
        // goes from 99 back to 3 and b2's cleared list is refilled.
        a2.count = 99;
        b2.names.clear();
        assertTrue(config(file, a2, b2).load());
        assertEquals(3, a2.count);
        assertEquals(a.names, a2.names);
        assertFalse(b2.enable);
        assertEquals(-7, b2.count);
        assertEquals(0.05F, b2.ratio, 0F);
        assertEquals(1e-3, b2.loss, 0.0);
        // 1200000 comes back as 24000 ticks, the same factor of 50 as the default.
        assertEquals(24000L, b2.time.getTicks());
        assertEquals(b.names, b2.names);
    }

    @Test
    public void missingFileIsCreated() throws Exception {
        File file = new File(folder.getRoot(), "mwi.cfg");
        // Loading a file that is not there still returns true and writes the defaults to disk.
        assertTrue(config(file, new Part("A")).load());
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The section key is at column 0, its entries are indented two spaces, and each line of
        // the comment becomes its own # line above its key.
        assertTrue(text, text.startsWith("A:\n  # Включить\n  # вторая строка\n  enable: true\n"));
    }

    @Test
    public void brokenFileFailsToLoadAndIsLeftAlone() throws Exception {
        File file = folder.newFile("mwi.cfg");
        // An unclosed flow sequence that the YAML reader cannot parse.
        byte[] broken = "A:\n  enable: [true\n".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), broken);
        Part part = new Part("A");
        assertFalse(config(file, part).load());
        // Nothing was deserialized, so the part keeps its default.
        assertTrue(part.enable);
        assertArrayEquals(broken, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void missingKeyKeepsTheCurrentValueAndIsWrittenBack() throws Exception {
        File file = folder.newFile("mwi.cfg");
        // Section A has no count, craft-time or names, and Other is a section that no registered
        // part claims.
        Files.write(file.toPath(), "A:\n  enable: false\n  balance:\n    ratio: 2\nOther:\n  kept: 1\n".getBytes(StandardCharsets.UTF_8));
        Part part = new Part("A");
        part.count = 11;
        assertTrue(config(file, part).load());
        assertFalse(part.enable);
        // ratio is written as the integer 2 and still read as a float.
        assertEquals(2F, part.ratio, 0F);
        assertEquals(11, part.count);
        // craft-time is absent, so the default 30000 stays and reads as 600 ticks.
        assertEquals(600L, part.time.getTicks());

        Part reread = new Part("A");
        // A fresh part with the default count 3 loads 11, so the first load wrote the kept value
        // into the file.
        assertTrue(config(file, reread).load());
        assertEquals(11, reread.count);
        // The unclaimed section survives the rewrite.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("Other:\n  kept: 1\n"));
    }
}
