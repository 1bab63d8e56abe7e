// Stand-in for Minecraft 26.1 (the six block faces), not the real game code.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public enum Direction {
	DOWN(0, -1, 0, Axis.Y), UP(0, 1, 0, Axis.Y), NORTH(0, 0, -1, Axis.Z), SOUTH(0, 0, 1, Axis.Z), WEST(-1, 0, 0, Axis.X), EAST(1, 0, 0, Axis.X);

	final int x, y, z;
	private final Axis axis;
	Direction(int x, int y, int z, Axis axis) { this.x = x; this.y = y; this.z = z; this.axis = axis; }

	public Axis getAxis() { return axis; }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	public static Direction getApproximateNearest(Vec3 v) {
		Direction best = NORTH; double max = Double.NEGATIVE_INFINITY;
		for (Direction d : values()) { double dot = v.x * d.x + v.y * d.y + v.z * d.z; if (dot > max) { max = dot; best = d; } }
		return best;
	}

	public enum Axis { X, Y, Z }
}
