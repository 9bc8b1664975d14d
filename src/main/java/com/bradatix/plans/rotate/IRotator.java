/*
 * Strategy that returns a block's meta value after a given rotation.
 */
package com.bradatix.plans.rotate;

import com.bradatix.mod.enums.Rotate;
import com.bradatix.plans.IPlanBlock;

public interface IRotator {

	public int rotate(IPlanBlock planBlock, Rotate rotate);
}
