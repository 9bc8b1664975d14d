/*
 * Contract for filling the space around a plan placed at given coordinates, returning success.
 */
package com.bradatix.plans.builder;

import com.bradatix.mod.ICoords;
import com.bradatix.plans.IPlan;

import net.minecraft.world.World;

public interface IFillStrategy {

	public boolean fill(World world, ICoords coords, IPlan plan);
}
