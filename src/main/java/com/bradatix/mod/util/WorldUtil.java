package com.bradatix.mod.util;

import com.bradatix.mod.enums.Alignment;
import com.bradatix.mod.enums.Direction;
import com.bradatix.mod.enums.Rotate;

/**
 * World helpers.
 */
public class WorldUtil {

	/**
	 * @return the clockwise rotation that turns the from direction into the to direction;
	 *         NO_ROTATE where either is UP or DOWN
	 */
	public static Rotate getRotation(Direction to, Direction from) {
		if (to.getAlignment() != Alignment.HORIZONTAL || from.getAlignment() != Alignment.HORIZONTAL) {
			return Rotate.NO_ROTATE;
		}
		return Rotate.values()[(to.ordinal() - from.ordinal() + 4) % 4];
	}
}
