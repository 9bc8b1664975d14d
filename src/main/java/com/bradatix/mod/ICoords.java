package com.bradatix.mod;

import net.minecraft.util.math.BlockPos;

/**
 * An immutable x, y, z position. The add methods return a new object.
 */
public interface ICoords {
	int getX();

	int getY();

	int getZ();

	ICoords add(int x, int y, int z);

	ICoords add(ICoords coords);

	/**
	 * @return this minus the given coords
	 */
	ICoords delta(ICoords coords);

	ICoords copy();

	BlockPos toBlockPos();

	/**
	 * @return a key that is unique per x, y, z
	 */
	String toShortString();
}
