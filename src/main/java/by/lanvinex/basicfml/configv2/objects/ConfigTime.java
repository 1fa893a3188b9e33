package by.lanvinex.basicfml.configv2.objects;

import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;

/**
 * A duration held in milliseconds and stored as a plain number of them.
 */
public class ConfigTime {

    private long millis;

    public ConfigTime(long millis) {
        this.millis = millis;
    }

    /**
     * The duration in game ticks of 50 ms.
     */
    public long getTicks() {
        // Integer division truncates: 1500 ms gives 30 ticks, 49 ms gives 0.
        return millis / 50;
    }

    public void serialize(IntermediaryCompound target, String key) {
        // Written as a long, without a comment.
        target.append(key, millis);
    }

    /**
     * Updates this object in place; a missing or non-numeric key keeps the current value.
     */
    public void deserialize(IntermediaryCompound source, String key) {
        millis = source.getLong(key, millis);
    }
}
