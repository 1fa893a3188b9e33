package by.lanvinex.basicfml.configv2;

import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.basicfml.configv2.io.yaml.YamlIntermediaryReadWriter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A config file made of parts, each stored as a top-level section under its part name. Sections
 * of parts not registered in this run are kept as they were read.
 */
public class ConfigWrappedParted {

    private final File file;
    private final List<BasicPartedConfigPart<IntermediaryCompound>> parts = new ArrayList<>();
    private YamlIntermediaryReadWriter readWriter = new YamlIntermediaryReadWriter();
    private boolean saveOnReadFailure = true;
    private IntermediaryCompound root = new IntermediaryCompound();
    private String id;

    public ConfigWrappedParted(File file) {
        this.file = file;
    }

    public void setReadWriter(YamlIntermediaryReadWriter readWriter) {
        this.readWriter = readWriter;
    }

    /**
     * Whether load() rewrites the file from the current values when it cannot be read.
     */
    public void setSaveOnReadFailure(boolean saveOnReadFailure) {
        this.saveOnReadFailure = saveOnReadFailure;
    }

    public void register(String id) {
        this.id = id;
    }

    public void registerPart(BasicPartedConfigPart<IntermediaryCompound> part) {
        parts.add(part);
    }

    /**
     * Reads every registered part from the file and writes the merged result back, so that keys
     * missing from the file appear in it. A missing file is created from the current values.
     * Returns false when the file or a part could not be read.
     */
    public boolean load() {
        // A missing file is not an error: the result is whether this first save succeeded.
        if (!file.exists())
            return save();
        try {
            root = readWriter.read(file);
        } catch (IOException e) {
            if (saveOnReadFailure)
                save();
            return false;
        }
        boolean read = true;
        for (BasicPartedConfigPart<IntermediaryCompound> part : parts) {
            // A failing part does not stop the later parts from being read.
            try {
                // A section that is absent or not a mapping reaches the part as null.
                part.deserializePart(root.getCompound(part.getPartName()));
            } catch (RuntimeException e) {
                read = false;
            }
        }
        // After a failed part, the file is rewritten only when saveOnReadFailure is set.
        if (read || saveOnReadFailure)
            save();
        return read;
    }

    public boolean save() {
        // Each part's section is overwritten in place. Sections of unregistered parts keep their
        // values and position.
        for (BasicPartedConfigPart<IntermediaryCompound> part : parts)
            root.append(part.getPartName(), part.serializePart());
        try {
            readWriter.write(file, root);
            return true;
        } catch (IOException e) {
            // On a write failure the in-memory root still holds the new values.
            return false;
        }
    }
}
