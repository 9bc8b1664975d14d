/*
 * Stores a block position as three final ints, and every arithmetic method builds a new Coords, so
 * an instance never changes once made. Jackson builds it through the annotated three-int
 * constructor. Equality holds against any ICoords with the same x, y and z.
 */
package com.bradatix.mod;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import net.minecraft.util.math.BlockPos;

/**
 * The immutable value implementation of ICoords; also the Jackson bean that ICoords maps to.
 */
public class Coords implements ICoords {
	private final int x;
	private final int y;
	private final int z;

	public Coords() {
		this(0, 0, 0);
	}

	@JsonCreator
	public Coords(@JsonProperty("x") int x, @JsonProperty("y") int y, @JsonProperty("z") int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Coords(ICoords coords) {
		this(coords.getX(), coords.getY(), coords.getZ());
	}

	public Coords(BlockPos pos) {
		this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public int getZ() {
		return z;
	}

	@Override
	public ICoords add(int x, int y, int z) {
		// Plain int sums, which wrap around on overflow.
		return new Coords(this.x + x, this.y + y, this.z + z);
	}

	@Override
	public ICoords add(ICoords coords) {
		return add(coords.getX(), coords.getY(), coords.getZ());
	}

	@Override
	public ICoords delta(ICoords coords) {
		// Subtracts each component: (5, 5, 5) delta (1, 2, 3) gives (4, 3, 2).
		return add(-coords.getX(), -coords.getY(), -coords.getZ());
	}

	@Override
	public ICoords copy() {
		return new Coords(this);
	}

	@Override
	public BlockPos toBlockPos() {
		return new BlockPos(x, y, z);
	}

	@Override
	public String toShortString() {
		return x + ":" + y + ":" + z;
	}

	@Override
	public int hashCode() {
		// For (1, 2, 3) this gives (1 * 31 + 2) * 31 + 3 = 1026.
		return (x * 31 + y) * 31 + z;
	}

	@Override
	public boolean equals(Object obj) {
		// Any ICoords implementation can match, not only a Coords.
		if (!(obj instanceof ICoords)) return false;
		ICoords c = (ICoords) obj;
		return x == c.getX() && y == c.getY() && z == c.getZ();
	}

	@Override
	public String toString() {
		return "Coords [x=" + x + ", y=" + y + ", z=" + z + "]";
	}
}
