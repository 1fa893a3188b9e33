/*
 * Immutable integer block position meant as a value key, where equals and hashCode compare only
 * the three coordinates.
 */
package by.lanvinex.basicfml.util;

public final class BlockCoord {
    public final int x;
    public final int y;
    public final int z;

    private BlockCoord(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static BlockCoord of(int x, int y, int z) {
        return new BlockCoord(x, y, z);
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof test and returns false.
        if (!(o instanceof BlockCoord)) return false;
        BlockCoord c = (BlockCoord) o;
        return x == c.x && y == c.y && z == c.z;
    }

    @Override
    public int hashCode() {
        // For (1, 2, 3) this gives (1 * 31 + 2) * 31 + 3 = 1026.
        return (x * 31 + y) * 31 + z;
    }
}
