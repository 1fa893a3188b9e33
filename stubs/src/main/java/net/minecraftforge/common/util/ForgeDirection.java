// Stand-in for Forge's ForgeDirection: the six sides (plus UNKNOWN) with their offsets.
package net.minecraftforge.common.util;

public enum ForgeDirection {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0), UNKNOWN(0, 0, 0);

	public static final ForgeDirection[] VALID_DIRECTIONS = {DOWN, UP, NORTH, SOUTH, WEST, EAST};
	public final int offsetX;
	public final int offsetY;
	public final int offsetZ;

	ForgeDirection(int x, int y, int z) {
		offsetX = x;
		offsetY = y;
		offsetZ = z;
	}

	public static ForgeDirection getOrientation(int id) {
		return id >= 0 && id < VALID_DIRECTIONS.length ? VALID_DIRECTIONS[id] : UNKNOWN;
	}

	// A quarter turn about the axis: the cross product of this direction and the axis.
	public ForgeDirection getRotation(ForgeDirection axis) {
		int x = offsetY * axis.offsetZ - offsetZ * axis.offsetY, y = offsetZ * axis.offsetX - offsetX * axis.offsetZ, z = offsetX * axis.offsetY - offsetY * axis.offsetX;
		for (ForgeDirection d : VALID_DIRECTIONS)
			if (d.offsetX == x && d.offsetY == y && d.offsetZ == z) return d;
		return this;
	}

	public ForgeDirection getOpposite() {
		return this == UNKNOWN ? UNKNOWN : VALID_DIRECTIONS[ordinal() ^ 1];
	}
}
